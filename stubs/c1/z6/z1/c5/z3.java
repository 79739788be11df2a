// Stand-in for AndroidVideoCache's FileNameGenerator (not served).
package c1.z6.z1.c5;

public interface z3 {
    String z1(String url);
}
