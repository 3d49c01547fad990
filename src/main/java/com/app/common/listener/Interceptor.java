/*
 * Single callback through which a picker dialog hands back its two chosen text values when the
 * user confirms.
 */
package com.app.common.listener;

/**
 * Result of the profile pickers (UserInfoBirthdayDialog, UserInfoBottomDialog,
 * UserInfoLocationDialog): two texts, whose meaning each dialog documents.
 */
public interface Interceptor {
    void onSelect(String optionsItem1, String optionsItem2);
}
