/*
 * Lists saved number entries from the NumberDbHelper database named "numberinfo" and lets the user
 * add, pick or delete one. Adding opens the add screen; its returned NumberEntry is inserted and
 * the list reloaded. Tapping an entry makes it AppState.current, opens the main tab screen and
 * closes this one, while a long press opens a confirmation dialog handled by
 * EditMacConfirmListener and EditMacCancelListener.
 */
package com.billy.elevator.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.db.NumberDbHelper;
import com.billy.elevator.model.NumberEntry;
import com.billy.elevator.ui.adapter.NumberListAdapter;
import com.billy.elevator.ui.base.BaseActivity;
import com.billy.elevator.ui.listener.ItemActionListener;

import java.util.List;

/**
 * 设备列表页面
 * 使用带有删除的联系人list
 */
public class EditMacActivity extends BaseActivity
implements View.OnClickListener, ItemActionListener{

	private final String TAG = EditMacActivity.class.getSimpleName();
	
	private NumberListAdapter adapter = null;
	
	private ListView listView = null;
	
	private AlertDialog.Builder builder;
	
	/**
	 * Created lazily by refresh or onActivityResult, whichever runs first, always with the same
	 * database name.
	 */
	NumberDbHelper db = null;
	
	/**
	 * Tags the add-screen request; onActivityResult acts only on results carrying this code.
	 */
	private final int REQUEST_CODE = 0x0101;
	
	
// 私有方法
	
	/**
	 * 按下添加新设备的按钮，跳转到增加MAC的activity，根据activity的返回结果进行下一步处理
	 */
	private void buttonAdd(){
		// REQUEST_CODE here must match the check in onActivityResult, or a returned entry is
		// ignored.
		Navigator.openAddMacNumber(this, REQUEST_CODE,true);
	}
	
	private void createDialog(final NumberEntry ne){
		builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.logo);
		
		String title = getResources().getString(R.string.edit_mac_delete_title);
		builder.setTitle(title);
		
		String msg = getResources().getString(R.string.edit_mac_delete_msg);
		// The prompt is the resource text followed directly by the entry's name and a question
		// mark.
		msg = msg + ne.getName() + "?";
		builder.setMessage(msg);
		
		// The confirm listener gets both this activity and the chosen entry, so it has what it
		// needs to act on that record.
		EditMacConfirmListener listener = new EditMacConfirmListener(this, ne);
		String ok = getResources().getString(R.string.addv2_btn_ok);
		builder.setPositiveButton(ok, listener);
		
		EditMacCancelListener check = new EditMacCancelListener(this);
		String cancle = getResources().getString(R.string.addv2_btn_cancle);
		builder.setNegativeButton(cancle, check);

		builder.create().show();
	}
	
	private void initVal(){
		listView = (ListView) findViewById(R.id.edit_mac_listview);
		
		// 初始化数据
		adapter = new NumberListAdapter(this);
		adapter.setItemActionListener(this);
		
		listView.setAdapter(adapter);
		
		// refresh hands the loaded list to the adapter, so the adapter must exist before this
		// call.
		refresh();
		
		Button button = (Button) findViewById(R.id.edit_mac_button_add);
		button.setOnClickListener(this);
	}
	
	/**
	 * Reloads the whole list from the database on each call instead of patching the adapter, so
	 * inserts made in onActivityResult show up.
	 */
	final void refresh(){
		if (db == null) {
			db = new NumberDbHelper(this, "numberinfo"); 
		}
		
		// 查询出所有的联系人
		List<NumberEntry> list = db.queryNumbers();

		// 数据源与设配器
		adapter.setList(list);
	}
	
// 实现基类
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		if (requestCode == REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				// A cancelled return or one without data changes nothing; only RESULT_OK with an
				// intent is stored.
				if (intent != null) {
					NumberEntry ne = (NumberEntry) intent.getSerializableExtra("entity");
					ToastUtil.traceEnter();
					
					if (db == null) {
						db = new NumberDbHelper(this, "numberinfo"); 
					}

					// Insert first, then refresh, so the new entry appears in the reloaded list.
					db.insertNumber(ne);		
					
					refresh();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mac_activity);
        initVal();
        super.initBackBtn();
    }
    
// 实现接口
    
	/**
	 * 响应各个按钮
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.edit_mac_button_add:{
			buttonAdd();
			break;
		}

		default:
			break;
		}
	}

	/**
	 * 列表项的点击响应事件，点击列表项对象后，加载到内存中。
	 */
	@Override
	public void onClick(Object obj) {
		if (obj instanceof NumberEntry) {
			NumberEntry ne = (NumberEntry) obj;
			ToastUtil.traceEnter();

			// 切换设备
			AppState.current = ne;
			
			Navigator.openMainTab(this);
			// Finishing drops this list from the back stack after switching.
			finish();
		}
	}

	/**
	 * 列表项的长按事件，长按后进行删除操作
	 */
	@Override
	public void onItemLongClick(Object obj) {
		if (obj instanceof NumberEntry) {
			NumberEntry ne = (NumberEntry) obj;
			ToastUtil.traceEnter();

			createDialog(ne);
		}
	}
}
