// Stand-in for the Xiaomi SDK's account store (part of a sign-in service, not rebuilt): the
// account values live in a properties file.
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class AccountHelper {

	private static AccountHelper instance;
	private final File file;
	private final Properties values = new Properties();

	private AccountHelper(File file) {
		this.file = file;
	}

	public static void init(Context context, File file) throws ConfigException {
		instance = new AccountHelper(file);
		if (file.exists()) {
			try (FileInputStream in = new FileInputStream(file)) {
				instance.values.load(in);
			} catch (IOException e) {
				throw new ConfigException(e.getMessage());
			}
		}
	}

	public static AccountHelper getInstance() {
		return instance;
	}

	public void put(String key, String value) {
		values.setProperty(key, value);
	}

	public String get(String key) {
		return values.getProperty(key);
	}

	/** Writes the values to the account file. */
	public void commit() {
		try (FileOutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
