package zl;

import org.json.JSONObject;

/** The "dshConfig" entry: the settings of the event messages sent over MQTT. */
public class DshConfigEntry extends ContentEntry {
    public DshConfigEntry(JSONObject fields) {
        super(fields);
    }

    public boolean isEnabled() { return b("enabled"); }
    public long getMessagesThreshold() { return l("messagesThreshold"); }
    public long getKeepAliveInterval() { return l("keepAliveInterval"); }
    public String getMessagesPrefix() { return s("messagesPrefix"); }
}
