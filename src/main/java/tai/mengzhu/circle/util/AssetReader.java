/*
 * Reads a text file from the app's assets into one string, joining lines with no separator, so
 * "ab\ncd" comes back as "abcd".
 */
package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetReader {
    public static String readAsset(String file){
        StringBuffer message = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(
                    App.getContext().getAssets().open(file));
            BufferedReader buffReader = new BufferedReader(isr);
            String line ;
            while ((line = buffReader.readLine()) != null)
                message.append(line) ;
            buffReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message.toString();
    }
}
