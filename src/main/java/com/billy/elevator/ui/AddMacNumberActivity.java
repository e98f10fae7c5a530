/*
 * Collects a name and phone number for a new entry, or, when opened with isEditable false, shows
 * the current entry from AppState read-only. On confirm the number is checked first and the name
 * second; a failing check shows a toast and keeps the screen open, while a pass returns a
 * NumberEntry as the "entity" extra with RESULT_OK and finishes.
 */
package com.billy.elevator.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.NumberEntry;
import com.billy.elevator.ui.base.BaseActivity;

/**
 * 增加联系人页面
 */
public class AddMacNumberActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Defaults to true, so the screen is an editable add form unless the caller passes isEditable
	 * false.
	 */
	private boolean isEditable = true;
	
	private String getStringById(int id){
		return getResources().getString(id);
	}
	
	/**
	 * 确定按钮的响应处理
	 */
	private void buttonSure(){
		EditText nameEdit = (EditText) findViewById(R.id.add_mac_edittext_name);
		EditText numberEdit = (EditText) findViewById(R.id.add_mac_edittext_number);
		String name = nameEdit.getText().toString();
		String number = numberEdit.getText().toString();
		int result = InputValidator.validatePhoneNumber(number);
		// 号码为空
		if (result == 3) {
			String tips = getStringById(R.string.add_mac_tips_empty_num);
			ToastUtil.showToast(this, tips);
		// 号码长度不对
		}else if (result == 1) {
			String tips = getStringById(R.string.add_mac_tips_length_notright_number);
			ToastUtil.showToast(this, tips);
		// 号码不合法
		}else if (result == 2) {
			String tips = getStringById(R.string.add_mac_tips_illegel_number);
			ToastUtil.showToast(this, tips);
		}else if (result == 0 && InputValidator.isBlank(name)) {
			String tips = getString(R.string.add_mac_tips_empty_name);
			ToastUtil.showToast(this, tips);
		}else {
			
			NumberEntry entity = new NumberEntry();
			entity.setName(name);
			entity.setNumber(number);
			
			Intent intent = new Intent();
			// EditMacActivity reads this back under the same "entity" key with
			// getSerializableExtra.
			intent.putExtra("entity",entity);
			setResult(Activity.RESULT_OK,intent);
			finish();
		}
	}
	
	private void initButtonSure(){
		TextView title = (TextView) findViewById(R.id.forth_title_bar_title);
		if (!isEditable) {
			title.setText(getResources().getString(R.string.search_mac_info_title));
		}
		
		EditText nameEdit = (EditText) findViewById(R.id.add_mac_edittext_name);
		EditText numberEdit = (EditText) findViewById(R.id.add_mac_edittext_number);
		// Read-only mode relies on AppState.current being set; its name and number are copied in
		// and both fields locked.
		if (!isEditable) {
			nameEdit.setEnabled(false);
			numberEdit.setEnabled(false);
			
			String name = AppState.current.getName();
			String number = AppState.current.getNumber();
			nameEdit.setText(name);
			numberEdit.setText(number);
		}
		
		
		Button button = (Button) findViewById(R.id.add_mac_button_sure);
		button.setOnClickListener(this);
		// Hiding the confirm button is what keeps a read-only view from ever returning a result.
		if (!isEditable) {
			button.setVisibility(View.GONE);
		}
	}
	
// 实现基类
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_mac_number_activity);
        super.initBackBtn();
        // Read before initButtonSure, which branches on it three times.
        isEditable = getIntent().getBooleanExtra("isEditable", true);
        initButtonSure();
     }

// 实现接口
	
	/**
	 * 各个按钮的响应事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_mac_button_sure:{
			buttonSure();
			break;
		}

		default:
			break;
		}
	}
}
