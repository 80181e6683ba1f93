/*
 * Shows the single tb_SMS record picked by the "id" extra that SMSList sends. The record's name
 * becomes the window title, its Explanation fills ContentTV, and its logo names the drawable shown
 * in imageView1. The record is read once in onCreate, with each column passed through Base.decode,
 * and the database is closed before any view is filled. The screen carries the same ad banner as
 * SMSList plus two buttons, one for the recommendation page and one for the other app; all three
 * are hidden inside the same fixed date range.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.Wei.ActivityOper;
import android.Wei.ActivityStack;
import android.Wei.ApkOper;
import android.Wei.Base;
import android.Wei.FileOper;
import android.Wei.ResOper;
import android.Wei.SqliteOper;
import android.Wei.StringOper;
import android.Wei.TimeOper;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobstat.StatService;

import java.io.File;

import org.json.JSONObject;

public class SMSShow extends PublicClass2 {
	
	/**
	 * Parsed from the String "id" extra and placed directly into the where clause.
	 */
	private int id=0;//记录的id,由前台传来
	private String Content="";//说明内容
	private String name="";//标题
	private String logo="";//图标资源名
	private Button Button03;//更多推荐
	private Button Button04;//上网助手
	
	private TextView ContentTV;
	private ImageView imageView1;//图标
	private RelativeLayout adView;
	
		
	@Override  
    protected void onResume() {  
        super.onResume();  
        StatService.onResume(this);  
    }  
      
    @Override  
    protected void onPause() {  
        super.onPause();  
        StatService.onPause(this);  
        
    }
      
    @Override  
    public void onBackPressed() {
    	ActivityStack.DelSingle(this);
    }
    
    private AdView adView2;  
    
    @Override
    protected void onDestroy() {
		adView2.destroy();
    	super.onDestroy();    
    }
    
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		// Unlike SMSList, no full-screen or no-title feature is requested before the layout is
		// set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_show);	//设置Activity的内容	
		BindingLayout();
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
        //创建广告View，设置广告参数  
    	adView2 = new AdView(this, PublicClass.adPlaceId);
      
        //设置监听  
        adView2.setListener(new AdViewListener(){  
            public void onAdSwitch() {  
                Log.w("", "onAdSwitch");  
            }  
      
            public void onAdShow(JSONObject info) {  
                 Log.w("", "onAdShow " + info.toString());  
            }  
      
            public void onAdReady(AdView adView) {  
                Log.w("", "onAdReady " + adView);  
            }  
      
           public void onAdFailed(String reason) {  
                Log.w("", "onAdFailed " + reason);  
           }  
      
           public void onAdClick(JSONObject info) {  
           }

			@Override
			public void onAdClose(JSONObject info) {
				Log.w("", "onAdClose");
				
			}    
      
        });  
  
        adView.addView(adView2);  
        
        ActivityStack.Add(this);
		
		// getExtras() must not be null: the launching intent has to carry "id" as a String, which
		// is how SMSList puts it.
		id=StringOper.ToInt(getIntent().getExtras().getString("id"));
		SqliteOper SO=new SqliteOper(this,PublicClass.DatabaseFileDirectory, PublicClass.DatabaseFileName,R.raw.xiaoxueshuxuegongshidaquan231);//打开数据库
		// id is an int, so the clause holds only a number, e.g. where id=12.
		Cursor cursor = SO.PublicSelect("name,logo,Explanation", "tb_SMS", "where id="+id, "");
		// With no matching row, the fields keep their empty defaults. An exception while decoding
		// is swallowed, leaving any field not yet assigned unchanged.
		while (cursor.moveToNext()){ 
			try{
				name=Base.decode(cursor.getString(cursor.getColumnIndex("name")));
				logo=Base.decode(cursor.getString(cursor.getColumnIndex("logo")));
				Content=Base.decode(cursor.getString(cursor.getColumnIndex("Explanation")));
			}catch(Exception e){
				
			}
		}
		cursor.close();
		SO.closeButDoNotDelete();
		
		// Same date window as SMSList. Here it also hides both buttons, not only the banner.
		int NowDate=TimeOper.getNowIntDate();
		if (NowDate>=20161229 && NowDate<=20161230){
			adView.setVisibility(View.GONE);
			Button03.setVisibility(View.GONE);
			Button04.setVisibility(View.GONE);
		}
		
		// A record named X gives the title "X--" followed by the app name.
		this.setTitle(name+"--"+ getString(R.string.app_name));//自己设置标题
		ContentTV.setText(Content);
		
		int resId;
		// logo is used as a drawable name. When no drawable has that name, the id is 0 and the
		// image view is removed from the layout.
		resId=ResOper.getResourceId(this, logo, "drawable", "com.example.XiaoXueShengZuoWenDaQuan391");
		if (resId!=0){
			imageView1.setImageResource(resId);
		} else {
			imageView1.setVisibility(View.GONE);
		}
		
		Button03.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			ToClassList3b();
    		}  
    	});
		Button04.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			ToClassList3();
    		}  
    	});
		
	}//onCreate
	
	
	public void BindingLayout(){
		ContentTV=(TextView) findViewById(R.id.ContentTV);
		imageView1=(ImageView) findViewById(R.id.imageView1);
		adView=(RelativeLayout) findViewById(R.id.adView);
		Button03=(Button) findViewById(R.id.Button03);
		Button04=(Button) findViewById(R.id.Button04);
	}
	
	/**
	 * Same as SMSList.ToClassList3: it launches the other app when it is installed, and otherwise
	 * copies the bundled APK to external storage and starts its install.
	 */
	public void ToClassList3(){
		String PackageName="com.src.example.WangZhiDaQuan12345";
		String MainActivity="com.src.example.WangZhiDaQuan12345.MainActivity";
		if (ApkOper.isAvilible(this, PackageName)){
			Intent intent = new Intent();
			ComponentName cn = new ComponentName(PackageName, MainActivity);
			intent.setComponent(cn);
			startActivityForResult(intent, -1);
		} else {
			String Path=FileOper.GetSDDirectory()+"db";
			String FilePath=Path+"/sjwzdq.apk";
			File file=new File(FilePath);
			FileOper fo=new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToSD(this, "db", "sjwzdq.apk", R.raw.sjwzdq);//导出文件至SD卡
			ApkOper.installApk(this, FileOper.GetSDDirectory()+"db/", "sjwzdq.apk");				
		}
	}
	
	public void ToClassList3b(){
		// Opens the recommendation page in UrlShow through the "Url" extra.
		ActivityOper.Skip(this, UrlShow.class, "Url", "http://www.recommend-site.example/tuijian.html", "", "");
	}
	
}
