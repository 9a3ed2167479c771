/*
 * Wraps the login entry: labels, placeholders and links of the login screens, each returned as the
 * raw string the entry holds and read through s at call time.
 */
package zl;

import org.json.JSONObject;

/** The "login" entry: texts and links of the login screens. */
public class LoginEntry extends ContentEntry {
    public LoginEntry(JSONObject fields) {
        super(fields);
    }

    /**
     * URL fields come back unvalidated: an empty or malformed link is returned as it is, and only
     * an absent field throws.
     */
    public String getAttachTanUrl() { return s("attachTanUrl"); }
    public String getForgotKpnIdLabel() { return s("forgotKpnIdLabel"); }
    public String getForgotKpnIdUrl() { return s("forgotKpnIdUrl"); }
    /**
     * noTanAttachedSpecialTan is read as a plain string like the others; no comparison with user
     * input happens here.
     */
    public String getNoTanAttachedSpecialTan() { return s("noTanAttachedSpecialTan"); }
    public String getRegisterKpnIdLabel() { return s("registerKpnIdLabel"); }
    public String getRegisterKpnIdUrl() { return s("registerKpnIdUrl"); }
    public String getRememberAccountLabel() { return s("rememberAccountLabel"); }
    public String getSwitchToKpnIdLogin() { return s("switchToKpnIdLogin"); }
    public String getSwitchToTanLogin() { return s("switchToTanLogin"); }
    public String getTitleLabel() { return s("titleLabel"); }
    public String getParagraphText() { return s("paragraphText"); }
    /**
     * The pin, tan, password and email placeholders are four separate fields, and none falls back
     * to another.
     */
    public String getPlaceholderPinLabel() { return s("placeholderPinLabel"); }
    public String getPlaceholderTanLabel() { return s("placeholderTanLabel"); }
    public String getSaveCredentialsLabel() { return s("saveCredentialsLabel"); }
    public String getSubmitButtonLabel() { return s("submitButtonLabel"); }
    public String getForgotCredentialsUrl() { return s("forgotCredentialsUrl"); }
    public String getForgotCredentialsLabel() { return s("forgotCredentialsLabel"); }
    public String getPlaceholderPasswordLabel() { return s("placeholderPasswordLabel"); }
    public String getPlaceholderEmailLabel() { return s("placeholderEmailLabel"); }
    public String getKpnIdTitleLabel() { return s("kpnIdTitleLabel"); }
    public String getEmailInvalidErrorLabel() { return s("emailInvalidErrorLabel"); }
}
