/*
 * Stand-in for Luban (top.zibin.luban.CompressionPredicate), which no registry here serves:
 * decides whether a file is compressed at all.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
