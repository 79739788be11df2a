package com.ringtone.app.core.lib.event.message;

// Posted by SettingsAct after the night-mode flag is toggled.
public class NightModeEvent {
}
