/*
 * Process-wide singleton that plays audio from a web URL or a local path with one reusable
 * MediaPlayer, and records the microphone to a file with one MediaRecorder. play configures the
 * player and prepares it asynchronously, starts it once prepared, and reports to a
 * PlaybackListener; pause, remuse and the stop and release methods then act on that same player.
 * Recording begins in one of the two start methods and ends in stopRecording, which also frees the
 * recorder.
 */
package app.message;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;

import com.spring.happy.base.BaseApplication;

import app.lib.common.utils.Logger;

public class AudioPlayer {
    private static final String TAG = "AudioUtil";
    private MediaRecorder recorder; // 录音
    private MediaPlayer player; // 播放器
    private Handler handler = new Handler();

    private static AudioPlayer instance;

    /**
     * Creates the instance lazily on first call, checking again inside the class lock so that two
     * threads racing here build only one.
     */
    public static AudioPlayer getInstance(){
        if(instance==null){
            synchronized (AudioPlayer.class){
                if(instance==null){
                    instance=new AudioPlayer();
                }
            }
        }
        return instance;
    }



    public void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Unlike stopPlayer, this detaches both listeners first so no callback fires during teardown,
     * and it resets the player before releasing it.
     */
    public void releasePlayer(){
        if (player != null){
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    //网络url或者本地地址
    public void play(String uri, final PlaybackListener listener) {
        // A player left from an earlier call is reset to its idle state and reused rather than
        // recreated.
        if (player == null){
            player = new MediaPlayer();
        }else {
            player.reset();
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(listener!=null){
                    listener.onCompletion(mediaPlayer);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // An error reaches the listener through onCompletion, the same signal as a normal
                // end. The player is then released, so the next play builds a new one.
                if(listener!=null){
                    listener.onCompletion(mediaPlayer);
                }
                Logger.log("音频播放错误:(");
                releasePlayer();
                return false;
            }
        });
        try{
            // Any string starting with http, which includes https, goes through a Uri with the
            // application context; any other string is taken as a file path.
            if(uri.startsWith("http")||uri.startsWith("https")){
                player.setDataSource(BaseApplication.getAppContextInstance(),Uri.parse(uri));
            }else
                player.setDataSource(uri); // 加载音乐文件
            // 准备结束监听
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                    if(listener!=null){
                        listener.onPrepared(mediaPlayer);
                    }
                }
            });
            // Preparation runs in the background, and playback starts only in the onPrepared
            // callback set above, so the listener's onPrepared arrives after start.
            player.prepareAsync();
        }catch (Exception ex){
        }
    }

    public boolean isPlaying(){
        if(player!=null)
            return player.isPlaying();
        return false;
    }

    public boolean isPaused(){
        if(player!=null)
            return !player.isPlaying();
        return false;
    }

    public void remuse(){
        if(player!=null)
            player.start();
    }

    public void pause(){
        if(player!=null)
            player.pause();
    }

    /**
     * stop can throw, for example when recording ended before any audio was captured. The finally
     * block still resets and releases the recorder and clears the field.
     */
    public void stopRecording(){
        if (recorder != null){
            try {
                recorder.stop();
            } catch (Exception ex){
                ex.printStackTrace();
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Records an MPEG-4 container with AAC audio to the given path. On any setup failure,
     * stopRecording releases the partly configured recorder.
     */
    public void startRecording(String recordingPath){
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); //设置输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);   //设置音频的编码格式
           recorder.setOutputFile(recordingPath);
            recorder.prepare();
            recorder.start();   // 开始录音
        } catch (Exception ex) {
            stopRecording();
        }
    }

    /**
     * Same flow as startRecording, but writes AMR narrowband sampled at 8000 Hz at 12200 bits per
     * second, a smaller voice-oriented file.
     */
    public void startSampledRecording(String recordingPath){
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB); //设置输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);   //设置音频的编码格式
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(12200);
            recorder.setOutputFile(recordingPath);
            recorder.prepare();
            recorder.start();   // 开始录音
        } catch (Exception ex) {
            stopRecording();
        }
    }



    public interface PlaybackListener{
        void onPrepared(MediaPlayer player);
        void onCompletion(MediaPlayer player);

    }
}
