// Stand-in for the Xiaomi SDK's account-config error (part of a sign-in service, not rebuilt).
package unnamed;

public class ConfigException extends Exception {

	public ConfigException(String message) {
		super(message);
	}
}
