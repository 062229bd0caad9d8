/*
 * Plain value holder filled by AsrConfig.toEngineParams; ttsEnabled is package-private and
 * defaults to false.
 */
package speech.asr.engine;

public class EngineParams {
    public String appId;
    public String secretKey;

    public boolean partialResults;
    public boolean autoStop;
    public int mode;
    public int soundStart;
    boolean ttsEnabled = false;
}
