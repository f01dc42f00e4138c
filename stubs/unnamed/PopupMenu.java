// Stand-in for the Xiaomi SDK's drop-down menu (part of a billing service, not rebuilt): a panel
// under its anchor whose click goes to the page's listener.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class PopupMenu extends PopupWindow {

	public PopupMenu(Context context, View.OnClickListener listener) {
		super(context);
		View panel = new View(context);
		panel.setBackgroundColor(0xff5a5a5a);
		panel.setOnClickListener(listener);
		setContentView(panel);
		setWidth(200);
		setHeight(120);
	}

	public void show(View anchor, int x, int y) {
		showAsDropDown(anchor, x, y);
	}
}
