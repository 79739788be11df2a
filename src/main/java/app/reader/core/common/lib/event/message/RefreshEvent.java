package app.reader.core.common.lib.event.message;

// Posted when the reader's book list changes; RedDataAct reloads on it.
public class RefreshEvent {
}
