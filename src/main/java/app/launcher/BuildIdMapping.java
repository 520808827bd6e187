/*
 * Immutable value that pairs an architecture, a library name and a build ID, and derives its
 * equality, hashing and text from those three strings. equals and hashCode use the same fields, so
 * instances with equal fields hash alike and can serve as keys in hash-based collections.
 */
package app.launcher;

/**
 * 构建ID映射类
 * 用于存储库架构、库名称和构建ID的映射关系
 */
public final class BuildIdMapping extends MappingBase {
    // 架构名称
    public final String arch;

    // 库名称
    public final String libraryName;

    // 构建ID
    public final String buildId;

    /**
     * 构造函数
     * @param arch 架构名称
     * @param libraryName 库名称
     * @param buildId 构建ID
     */
    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    /**
     * 对象比较方法
     * @param obj 要比较的对象
     * @return 是否相等
     */
    @Override
    public final boolean equals(Object obj) {
        // 如果是自身则直接返回true
        if (obj == this) return true;

        // 检查对象类型
        if (obj instanceof MappingBase) {
            final BuildIdMapping other = (BuildIdMapping) obj;

            // 比较所有字段
            return this.arch.equals(other.arch)
                    && this.libraryName.equals(other.libraryName)
                    && this.buildId.equals(other.buildId);
        }

        return false;
    }

    /**
     * 哈希码生成方法
     * @return 对象的哈希码
     */
    @Override
    public final int hashCode() {
        // Folds the three string hashes with the prime 1000003 by xor, then multiply, for each
        // field, and int overflow simply wraps; every field must be non-null, or this method and
        // equals throw NullPointerException.
        return (((arch.hashCode() ^ 1000003) * 1000003) ^ libraryName.hashCode()) * 1000003 ^ buildId.hashCode();
    }

    /**
     * 转换为字符串表示
     * @return 对象的字符串表示
     */
    @Override
    public final String toString() {
        // Builds text of the form BuildIdMappingForArch{arch=..., libraryName=..., buildId=...},
        // passing the build ID and the closing brace to AudioStreamMapper.appendAndBuild to finish
        // it.
        return AudioStreamMapper.appendAndBuild(new StringBuilder("BuildIdMappingForArch{arch=")
                .append(arch)
                .append(", libraryName=").append(libraryName)
                .append(", buildId="), buildId, "}");
    }
}
