/*
 * Holds the user details decoded from a login token; the login task reads the name, email, role
 * and user id from it to fill preferences.
 */
package app.account;

public class UserInfo {
    private String firstName;
    private String lastName;
    /**
     * Stays 0 until set, and is stored as an int preference after login.
     */
    private int userId;
    private String role;
    private String sessionId;
    private String email;
    private String productKey;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRole() {
        return role;
    }

    public int getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
