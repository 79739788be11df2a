/*
 * Reads a bundled asset as text and returns it as one string.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * Lines are joined without their line terminators, so an asset containing "a\nb" comes back as
     * "ab". Any failure to open or read the asset returns "", which looks the same as an empty
     * asset.
     */
    public static String readAssetAsString(Context context, String assetFilePath) {
        String content = "";

        try (InputStream inputStream = context.getResources().getAssets().open(assetFilePath);
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line = "";

            while ((line = bufferedReader.readLine()) != null) {
                content += line;
            }
        } catch (Exception ignored) {
            return "";
        }

        return content;
    }
}
