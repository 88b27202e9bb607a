// Stand-in for the Play store's install-referrer details: the referrer string.
package referrer;

public class ReferrerDetails {
    final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }
}
