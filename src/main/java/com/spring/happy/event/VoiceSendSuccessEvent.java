/*
 * A plain holder for an uploaded voice clip: its URL and its duration, both kept as strings.
 */
package com.spring.happy.event;

/**
 * A voice clip was uploaded and can be sent. duration is whole seconds as text.
 */
public class VoiceSendSuccessEvent {

    private String audioUrl;
    private String duration;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
