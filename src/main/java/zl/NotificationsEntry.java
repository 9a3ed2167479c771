/*
 * Wraps the reminder texts; reminderTime is parsed as a long by Long.parseLong, and its unit is
 * neither stated nor converted here.
 */
package zl;

import org.json.JSONObject;

/** The "notifications" entry: texts of the reminders. */
public class NotificationsEntry extends ContentEntry {
    public NotificationsEntry(JSONObject fields) {
        super(fields);
    }

    public String getReminderText() { return s("reminderText"); }
    public long getReminderTime() { return l("reminderTime"); }
    public String getScheduledMessage() { return s("scheduledMessage"); }
    public String getSetReminderLabel() { return s("setReminderLabel"); }
}
