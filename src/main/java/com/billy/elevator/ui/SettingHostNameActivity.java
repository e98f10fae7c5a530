/*
 * Collects names for up to nine zones from nine fields and sends them as text commands. On
 * confirm, onClick builds a ZoneItem for each non-blank field, with the index 1 to 9 of its field.
 * sendSms then sends one SMS per item, made of the command text for code 11, the index and the
 * name. getStringStyle formats such a list as numbered lines.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.ZoneItem;
import com.billy.elevator.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 设置防区名称
 */
public class SettingHostNameActivity extends BaseActivity implements
		View.OnClickListener {
	private final String TAG = SettingHostNameActivity.class.getSimpleName();
	private Button btnSure;
	private EditText edit1, edit2, edit3, edit4, edit5, edit6, edit7, edit8,
			edit9;

	/**
	 * Joins items as "index.name" lines, with a newline between lines but none after the last. For
	 * example, zones 2 "Hall" and 5 "Door" give "2.Hall\n5.Door", and an empty list gives "".
	 */
	private String getStringStyle(List<ZoneItem> list) {
		String sndStr = "";
		for (int i = 0; i < list.size(); i++) {
			sndStr += list.get(i).getIndex() + "." + list.get(i).getName();
			if (i != (list.size() - 1)) {
				sndStr += "\n";
			}
		}
		return sndStr;
	}

	private void initVal() {
		edit1 = (EditText) findViewById(R.id.set_host_name_edit1);
		edit2 = (EditText) findViewById(R.id.set_host_name_edit2);
		edit3 = (EditText) findViewById(R.id.set_host_name_edit3);
		edit4 = (EditText) findViewById(R.id.set_host_name_edit4);
		edit5 = (EditText) findViewById(R.id.set_host_name_edit5);
		edit6 = (EditText) findViewById(R.id.set_host_name_edit6);
		edit7 = (EditText) findViewById(R.id.set_host_name_edit7);
		edit8 = (EditText) findViewById(R.id.set_host_name_edit8);
		edit9 = (EditText) findViewById(R.id.set_host_name_edit9);

		btnSure = (Button) findViewById(R.id.set_host_name_btn_sure);
		btnSure.setOnClickListener(this);

	}

	/**
	 * 每个防区发送一条短信.
	 */
	private void sendSms(List<ZoneItem> list) {
		ToastUtil.traceEnter();
		String cmd = AppState.lookupCode(11);
		for (int i = 0; i < list.size(); i++) {
			// No separator goes between index and name, so zone 3 named "Hall" yields the command
			// text followed by "3Hall". An empty list sends nothing.
			String sndMsg = cmd + list.get(i).getIndex() + list.get(i).getName();
			SmsSender.sendSms(sndMsg, 11);
		}
	}

	/*
	 * （非 Javadoc）
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (v == btnSure) {
			// Blank fields are skipped rather than sent, so the list holds only filled zones, each
			// keeping its field number as index. If all nine fields are blank, no SMS goes out.
			List<ZoneItem> list = new ArrayList<ZoneItem>();
			String test = edit1.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(1);
				// The name is read from the field again and gives the same text that passed the
				// blank check.
				item.setName(edit1.getText().toString());
				list.add(item);
			}
			test = edit2.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(2);
				item.setName(edit2.getText().toString());
				list.add(item);
			}
			test = edit3.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(3);
				item.setName(edit3.getText().toString());
				list.add(item);
			}
			test = edit4.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(4);
				item.setName(edit4.getText().toString());
				list.add(item);
			}
			test = edit5.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(5);
				item.setName(edit5.getText().toString());
				list.add(item);
			}
			test = edit6.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(6);
				item.setName(edit6.getText().toString());
				list.add(item);
			}
			test = edit7.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(7);
				item.setName(edit7.getText().toString());
				list.add(item);
			}
			test = edit8.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(8);
				item.setName(edit8.getText().toString());
				list.add(item);
			}
			test = edit9.getText().toString();
			if (!InputValidator.isBlank(test)) {
				ZoneItem item = new ZoneItem();
				item.setIndex(9);
				item.setName(edit9.getText().toString());
				list.add(item);
			}
			sendSms(list);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.set_host_name_layout);
		super.initBackBtn();
		initVal();
	}
}
