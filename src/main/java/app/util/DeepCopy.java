/*
 * Makes a deep copy by writing the object through Java serialization into a byte array and reading
 * it back. Every object reachable from the source must be Serializable.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DeepCopy
{

    /**
     * Any exception prints a stack trace and returns null when it happens before the read
     * completes. If only the final close fails, the copy is still returned.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T source)
    {
        T dest = null;
        try
        {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(source);
            out.close();
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objectInput = new ObjectInputStream(byteIn);
             dest = (T) objectInput.readObject();
            objectInput.close();

        } catch (Exception e)
        {
            e.printStackTrace();
            return dest;
        }
        return dest;
    }

}
