// Stand-in for DBFlow's IProperty (not served, obfuscated name): the same as the plain IProperty.
package c1.x7.z1.z1.z6.z4.c2;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public interface z1 extends IProperty {
}
