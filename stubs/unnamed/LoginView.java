// Stand-in for the Xiaomi SDK's sign-in form (part of a sign-in service, not rebuilt): account and
// password fields and the form's buttons, whose clicks go to the page.
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LoginView extends LinearLayout {

	private final EditText account;
	private final EditText password;
	private final Button login;
	private final Button register;
	private final Button forgetPassword;
	private final Button close;
	private final Button extra;

	public LoginView(Context context, View.OnClickListener listener) {
		super(context);
		setOrientation(VERTICAL);
		close = button(context, "Close", listener);
		account = new EditText(context);
		account.setHint("Account");
		addView(account);
		password = new EditText(context);
		password.setHint("Password");
		addView(password);
		setPasswordVisible(false);
		login = button(context, "Log in", listener);
		register = button(context, "Register", listener);
		forgetPassword = button(context, "Forgot password", listener);
		extra = button(context, "Quick start", listener);
	}

	private Button button(Context context, String text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setId(View.generateViewId());
		button.setText(text);
		button.setOnClickListener(listener);
		addView(button);
		return button;
	}

	public void setExtraButtonVisible(boolean visible) {
		extra.setVisibility(visible ? VISIBLE : GONE);
	}

	public String getAccount() {
		return account.getText().toString();
	}

	public String getPassword() {
		return password.getText().toString();
	}

	public void setAccount(String value) {
		account.setText(value);
	}

	public void setPassword(String value) {
		password.setText(value);
	}

	/** Puts the cursors at the ends of the entered texts. */
	public void updateInputs() {
		account.setSelection(account.length());
		password.setSelection(password.length());
	}

	public void setPasswordVisible(boolean visible) {
		password.setInputType(InputType.TYPE_CLASS_TEXT
				| (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
	}

	public int getLoginButtonId() {
		return login.getId();
	}

	public int getRegisterButtonId() {
		return register.getId();
	}

	public int getForgetPasswordButtonId() {
		return forgetPassword.getId();
	}

	public int getCloseButtonId() {
		return close.getId();
	}
}
