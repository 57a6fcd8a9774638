/*
 * Mental-state record that mixes stored values (state id, recording time, and emotion, mood and
 * effect codes) with list display fields. The display fields are a name, a second time value, and
 * selected and showTime flags. The int codes are stored as given with no range checks.
 */
package com.cw.nxwear.bean;

/**
 * 心理状态记录 (情绪, 心情, 影响), recordingTime 毫秒
 */
public class MentalHealthBean {

    private int stateId;
    private long recordingTime;
    private int userEmotions;
    private int mood;
    private int effect;
    /**
     * Display label that is not derived from the codes, so it must be set separately.
     */
    private String name;
    private long time;
    /**
     * UI-state flags with setters like the data fields, so an adapter can flip them on a bean in
     * place.
     */
    private boolean selected;
    private boolean showTime;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(long recordingTime) {
        this.recordingTime = recordingTime;
    }

    public int getUserEmotions() {
        return userEmotions;
    }

    public void setUserEmotions(int userEmotions) {
        this.userEmotions = userEmotions;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
