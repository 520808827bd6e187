# usage: python3 /tmp/merge.py <branch>   (run in /work/main) : merges branch; resolves pom.xml exclusion list and README conflicts
import subprocess,re,sys
W=sys.argv[2] if len(sys.argv)>2 else '/work/main'
b=sys.argv[1]
def sh(c): return subprocess.run(c,shell=True,capture_output=True,text=True,cwd=W)
base=sh(f'git merge-base HEAD {b}').stdout.strip()
def excl(rev):
    s=sh(f'git show {rev}:pom.xml').stdout
    return [l for l in re.search(r'<excluded.sources>(.*?)</excluded.sources>',s,re.S).group(1).splitlines()]
removed=set(excl(base))-set(excl(b))
r=sh(f'git merge --no-ff --no-commit {b}')
print(r.stdout[-2000:],r.stderr[-2000:])
conf=sh('git diff --name-only --diff-filter=U').stdout.split()
print('conflicts:',conf)
if 'pom.xml' in conf:
    ours=sh('git show HEAD:pom.xml').stdout
    m=re.search(r'(<excluded.sources>)(.*?)(</excluded.sources>)',ours,re.S)
    keep=[l for l in m.group(2).splitlines() if l not in removed]
    new=ours[:m.start(2)]+'\n'.join(keep)+ours[m.end(2):]
    open(W+'/pom.xml','w').write(new); sh('git add pom.xml'); conf.remove('pom.xml')
    # check other pom differences of theirs vs base outside the list
    d=sh(f'git diff {base} {b} -- pom.xml').stdout
    extra=[l for l in d.splitlines() if l.startswith(('+','-')) and not l.startswith(('+++','---')) and l[1:] not in removed and l.strip() not in ('+','-')]
    if extra: print('POM OTHER CHANGES (check):',extra[:20])
for f in list(conf):
    if f.endswith('.md') or (f.startswith('src/main/res/values/') and f.endswith('.xml')):
        t=open(W+'/'+f).read()
        t=re.sub(r'^<<<<<<< .*\n|^=======\n|^>>>>>>> .*\n','',t,flags=re.M)
        open(W+'/'+f,'w').write(t); sh(f'git add {f}'); conf.remove(f)
print('remaining conflicts:',conf)
