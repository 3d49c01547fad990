/*
 * Singleton that plays bundled raw sounds for calls and messages, one MediaPlayer at a time. Each
 * play method first releases any current player, then creates a new one from the stored context
 * and starts it. The context is static and replaced on every getInstance call. release clears it,
 * so getInstance must be called again before the next sound.
 */
package app.message;

import android.content.Context;
import android.media.MediaPlayer;

import com.spring.happy.R;

public class RingtonePlayer {

    private static Context context;
    private MediaPlayer player;
    private static RingtonePlayer instance;

    public static RingtonePlayer getInstance(Context context2) {
        context=context2;
       if(instance==null){
           synchronized (RingtonePlayer.class){
               if(instance==null){
                   instance=new RingtonePlayer();
               }
           }
       }
       return instance;
    }

    public void reset() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
        if (context != null) {
            context = null;
        }
    }

    public void playCall() {
        reset();
        // create returns an already prepared player, so start can follow directly. The call tone
        // loops until stop, reset or release.
        player = MediaPlayer.create(context, R.raw.call);
        player.setLooping(true);
        player.start();

    }

    public void playHangup(MediaPlayer.OnCompletionListener listener) {
        reset();
        player = MediaPlayer.create(context, R.raw.hangup);
        player.setLooping(false);
        player.start();
        // The listener is attached after start; this is the only play method that reports
        // completion.
        player.setOnCompletionListener(listener);
    }

    public void playReceive() {
        reset();
        player = MediaPlayer.create(context, R.raw.receive);
        player.setLooping(false);
        player.start();
    }

    public void playHangupTone(){
        reset();
        player = MediaPlayer.create(context, R.raw.hangup);
        player.setLooping(false);
        player.start();
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void playMessageNotification() {
        reset();
        player = MediaPlayer.create(context, R.raw.message_notification);
                    player.setLooping(false);
        player.start();
    }
}
