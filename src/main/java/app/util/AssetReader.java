package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAssetAsString(Context context, String assetFilePath) {
        String templateHtml = "";

        try (InputStream inputStream = context.getResources().getAssets().open(assetFilePath);
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String receiveString = "";

            while ((receiveString = bufferedReader.readLine()) != null) {
                templateHtml += receiveString;
            }
        } catch (Exception ignored) {
            return "";
        }

        return templateHtml;
    }
}
