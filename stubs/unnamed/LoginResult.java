// Stand-in for the Xiaomi SDK's sign-in answer (part of a sign-in service, not rebuilt).
package unnamed;

public class LoginResult {

	private final String userId;
	private final String session;

	public LoginResult(String userId, String session) {
		this.userId = userId;
		this.session = session;
	}

	public String getUserId() {
		return userId;
	}

	public String getSession() {
		return session;
	}
}
