// Runs in Maven's initialize phase (pom.xml, gmavenplus). Android's own build tools aren't
// used: Maven resolves the AARs, and this script
//  1. copies src/main/java and stubs/ to target/sources, less the files that pom.xml's
//     excluded.sources lists (the files that don't compile yet);
//  2. unpacks every AAR among the dependencies and puts its classes.jar on the class paths;
//  3. rewrites what Debian's aapt can't read in the AARs' resources (<macro> entries, the
//     <id name="..."/> shorthand, a format on an android: attr inside declare-styleable, a
//     fraction as a dimen, an id used before it is declared, resources for API levels past 29);
//  4. runs aapt on src/main/res with the AARs' res: R for dralalio.launcher and for every
//     library package that has resources (target/generated-sources/r), and the resource
//     package that Robolectric loads (target/resources.ap_).
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File base = project.basedir
File target = new File(project.build.directory)
target.mkdirs()

// 1. sources
Set<String> excluded = (project.properties['excluded.sources'] ?: '').readLines()*.trim().findAll { it } as Set
File sources = new File(project.build.sourceDirectory)
sources.deleteDir()
// stubs/ holds the stand-ins for outside code that no registry serves (README, "Stand-ins")
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.isDirectory() }.each { File src ->
src.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = src.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (!excluded.contains(rel)) {
        File to = new File(sources, rel)
        to.parentFile.mkdirs()
        Files.copy(f.toPath(), to.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
    }
}
}

// 2. AARs
def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
onClassPath.language = 'java'
List<File> resDirs = []
List<String> packages = []
File aars = new File(target, 'aars')
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aars, "${a.groupId}-${a.artifactId}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                File to = new File(dir, e.name)
                if (e.isDirectory()) { to.mkdirs(); return }
                to.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { input -> to.bytes = input.bytes }
            }
        }
        fixResources(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = onClassPath
    }
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
        if (pkg && !packages.contains(pkg)) packages << pkg
    }
}

// 4. aapt
File rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', new File(base, 'src/main/AndroidManifest.xml').path,
                    '-I', '/usr/share/android-framework-res/framework-res.apk',
                    '-J', rDir.path, '-F', new File(target, 'resources.ap_').path]
File appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
packages.remove('dralalio.launcher')
if (packages) cmd += ['--extra-packages', packages.join(':')]
Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String output = p.inputStream.text
if (p.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n" + output)
}
// android:lStar (API 31) isn't in Android 10's framework, so the styleables above lost it; the
// libraries' code reads <Styleable>_android_lStar, which is given the index of their own lStar.
rDir.eachFileRecurse(groovy.io.FileType.FILES) { File r ->
    String text = r.text
    String fixed = text.replaceAll(/(?m)^(\s*public static (?:final )?int (\w+)_lStar\s*=\s*\d+;)$/) { all, line, styleable ->
        text.contains(styleable + '_android_lStar') ? all : line + '\n' + line.replace('_lStar', '_android_lStar')
    }
    if (fixed != text) r.text = fixed
}
project.addCompileSourceRoot(rDir.path)

// 3. What Debian's aapt (Android 10) refuses in newer AARs' resources.
void fixResources(File res) {
    if (!res.isDirectory()) return
    // Resources for API levels past Android 10's name framework resources it doesn't have.
    res.listFiles().findAll { (it.name =~ /-v(\d+)/).with { m -> m.find() && (m.group(1) as int) > 29 } }*.deleteDir()
    List<File> files = []
    res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) files << it }
    Map<String, String> macros = [:]
    Map<File, String> texts = [:]
    files.each { File f ->
        String text = f.getText('UTF-8')
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>\s*/) { all, name, value ->
                macros[name] = value.trim()
                ''
            }
            text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            text = text.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { block ->
                Set<String> seen = []
                block.replaceAll(/<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?/, '<attr $1')
                        .replaceAll(/<attr name="(android:[^"]+)"\s*\/>\s*/) { all, name -> seen.add(name) ? all : '' }
                        .replaceAll(/<attr name="android:lStar"\s*\/>\s*/, '')
            }
        } else if (f.parentFile.name.startsWith('layout')) {
            // aapt2 resolves an id used before the view that declares it; Debian's aapt doesn't
            text = text.replaceAll(/="@id\//, '="@+id/')
        }
        texts[f] = text
    }
    texts.each { File f, String text ->
        String fixed = text
        for (String before = null; before != fixed;) {
            before = fixed
            fixed = fixed.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
        }
        if (fixed != f.getText('UTF-8')) f.setText(fixed, 'UTF-8')
    }
}
