// Stand-in for the Xiaomi SDK's payment password form (part of a billing service, not rebuilt): the
// app icon, amount, balance and account, a password field when asked and the confirm button.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasswordInputView extends LinearLayout {

	private final ImageView icon;
	private final TextView amount;
	private final TextView balance;
	private final TextView accountName;
	private final EditText password;
	private final Button confirm;
	private String coinName = "";

	public PasswordInputView(Context context, View.OnClickListener listener) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(0xffededed);
		icon = new ImageView(context);
		addView(icon, new LayoutParams(48, 48));
		amount = text(context);
		balance = text(context);
		accountName = text(context);
		password = new EditText(context);
		password.setHint("Password");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		addView(password);
		confirm = new Button(context);
		confirm.setId(View.generateViewId());
		confirm.setText("Confirm");
		confirm.setOnClickListener(listener);
		addView(confirm);
	}

	private TextView text(Context context) {
		TextView view = new TextView(context);
		view.setTextColor(0xff333333);
		addView(view);
		return view;
	}

	public void setIcon(Drawable drawable) {
		icon.setImageDrawable(drawable);
	}

	public void setNeedAuth(boolean needAuth) {
		password.setVisibility(needAuth ? VISIBLE : GONE);
	}

	public void setCoinName(String name) {
		coinName = name == null ? "" : name;
	}

	public void setAmount(String value) {
		amount.setText("Amount: " + value + " " + coinName);
	}

	public void setBalance(String value) {
		balance.setText("Balance: " + value + " " + coinName);
	}

	public void setAccountName(String name) {
		accountName.setText("Account: " + name);
	}

	public String getPassword() {
		return password.getText().toString();
	}

	public void setConfirmEnabled(boolean enabled) {
		confirm.setEnabled(enabled);
	}

	public int getConfirmButtonId() {
		return confirm.getId();
	}
}
