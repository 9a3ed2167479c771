package nl.briberel.network.dtos.baseurl;

/**
 * The account credentials that the ear service takes to find the backend's base URL.
 */
public class KpnIdBody {
    public final String user;
    public final String password;

    public KpnIdBody(String user, String password) {
        this.user = user;
        this.password = password;
    }
}
