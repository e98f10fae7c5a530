/*
 * Shows one of two about screens chosen by the integer "type" extra: 1 fills the title and body
 * with the about-us texts, 2 with the version texts. Any other value, including the -1 default for
 * a missing extra, leaves both views empty.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity{

	private int type = -1;
	
// 私有方法
	
	private void initContent(){
		TextView txv = (TextView) findViewById(R.id.contents);
		String hello = "";
		
		if (type == 2) {
			// The version body is about_version_contents formatted with 102, followed directly by
			// a fixed date string with no separator.
			String vercode = getResources().getString(R.string.about_version_contents,102);
			String verdate = "2015-1-20";
			hello = vercode + verdate;
		}else if (type == 1) {
			hello = getResources().getString(R.string.about_us_contents,"示例公司");
		}
		txv.setText(hello);
	}
	
	private void initTitle(){
		TextView txv = (TextView) findViewById(R.id.forth_title_bar_title);
		String title = "";
		if (type == 1) {
			title = getResources().getString(R.string.about_us);
		}else if (type == 2) {
			title = getResources().getString(R.string.about_version);
		}
		txv.setText(title);
	}

// 实现基类

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        initBackBtn();
        // type must be read before initTitle and initContent, since both branch on it.
        type = getIntent().getIntExtra("type", -1);
        initTitle();
        initContent();
    }
}
