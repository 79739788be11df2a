// Stand-in for DBFlow's StringUtils (not served, obfuscated name): z2 = isNullOrEmpty.
package c1.x7.z1.z1;

public class z1 {
    public static boolean z2(String value) {
        return value == null || value.length() == 0;
    }
}
