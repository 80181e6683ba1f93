/*
 * Lists records from the tb_SMS table of a bundled SQLite database and lets the user open one,
 * search, or follow two extra entries. onCreate reads the launching intent's key and order extras
 * and builds a WHERE clause: a name/Explanation keyword match, or ClassId=3 when key is "0". It
 * then fills a SimpleAdapter one row at a time. SMSSZ is kept in step with that list: each index
 * holds what onItemClick needs for its row, either "id,ClassId" for a database row or "AD1"/"AD2"
 * for an appended entry. Searching restarts this same activity with a new key, so every search
 * runs through onCreate again.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.Wei.ActivityOper;
import android.Wei.ActivityStack;
import android.Wei.ApkOper;
import android.Wei.Base;
import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.ResOper;
import android.Wei.SqliteOper;
import android.Wei.StringOper;
import android.Wei.TimeOper;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobstat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SMSList extends PublicClass implements AdapterView.OnItemClickListener  {

	private ListView listView = null;
	private int ClassId=0;
	/**
	 * Indexed by list position and filled in the same order as the adapter's list, so onItemClick
	 * can map a tapped row back to its record or to an AD1/AD2 marker.
	 */
	private String[] SMSSZ = new String[600];//最多600个记录
	/**
	 * The value "0" means no search, and onCreate then falls back to the ClassId=3 filter.
	 */
	private String key="";//传递过来要搜索的关键词，默认空白或者0
	/**
	 * Only the exact value "desc" gives descending id order; anything else, including the "asc"
	 * default, sorts ascending.
	 */
	private String order="";//降序还是升序
	private RelativeLayout adView;
	private Button searchButton;
	private Button shuaxinButton;
	private EditText ETSearch;//输入的搜索词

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
      
    /**
     * Replaces the default back handling without calling super, so leaving this screen depends
     * entirely on ActivityStack.DelSingle.
     */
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
		// Window features must be requested before setContentView adds content, which is why this
		// comes before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Math.random() lies in [0,1), so the expression lies in [1,3) and truncates to 1 or 2,
		// picking list1 or list1b about half the time each. Both layouts must define every id that
		// BindingLayout looks up.
		int ADig = (int)(Math.random() * (2) + 1);
		if (ADig==1){
			setContentView(R.layout.list1);	//设置Activity的内容	
		} else {
			setContentView(R.layout.list1b);
		}	
		
		// Must run after setContentView, or the findViewById lookups find nothing and the adView
		// and button calls below fail.
		BindingLayout();
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
        // 创建广告View，设置广告参数  
    	adView2 = new AdView(this, PublicClass.adPlaceId);  
      
        // 设置监听  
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
        
        // The layout's adView container hosts the banner created above; onDestroy later destroys
        // the same adView2.
        adView.addView(adView2);  
        ActivityStack.Add(this);
			
		// Missing extras fall back to ClassId 0, key "0" and order "asc", so a plain launch lists
		// the ClassId=3 records in ascending id order.
		ClassId = StringOper.getListActivityString(this, "ClassId", 0);
		key=StringOper.getListActivityString(this, "key", "0");
		order=StringOper.getListActivityString(this, "order", "asc");
		String where="where ClassId=3";
		if (StringOper.equals(key, "0")==false){//只要不是空白或者不是0的都行
			// Doubling single quotes keeps the keyword inside the SQL string literal: a keyword
			// O'K becomes O''K, and the clause then matches names or explanations containing O'K.
			String safeKey=key.replace("'", "''");//转义单引号
			where="where name like '%"+safeKey+"%' or Explanation like '%"+safeKey+"%'";//传递过来要搜索的关键词
		}
		String order2="order by id asc";
		if (StringOper.equals(order, "desc")==true){//降序还是升序
			order2="order by id desc";
		}
		
		SqliteOper SO=new SqliteOper(this,PublicClass.DatabaseFileDirectory, PublicClass.DatabaseFileName,R.raw.xiaoxueshuxuegongshidaquan231);//打开数据库
		Cursor cursor = SO.PublicSelect("id,name,logo,ClassId,Content,Explanation", "tb_SMS", where, order2);
		int i=0;
		//创建新的Map集合，在集合保存数据
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();  
		while (cursor.moveToNext()){ 
			
			Base.decode(cursor.getString(cursor.getColumnIndex("logo")));
			// A row with id 12 and ClassId 3 is stored as "12,3". i advances only here and in the
			// appended rows, so it is always the next free SMSSZ index and matches the list
			// position.
			SMSSZ[i]=cursor.getString(cursor.getColumnIndex("id"))+","+cursor.getString(cursor.getColumnIndex("ClassId"));
			i++;
			//item对象的key必须和适配器中HashMap的key一致
	        Map<String, Object> item = new HashMap<String, Object>();
	        // The drawable is looked up by name for each row; if it is not found (id 0), the row
	        // simply gets no ImageView01 entry.
	        int resId=ResOper.getResourceId(this, "expand", "drawable", "com.example.XiaoXueShengZuoWenDaQuan391");
	        if (resId!=0){
	        	item.put("ImageView01", resId);
	        }
	        item.put("TextView03", "、"+Base.decode(cursor.getString(cursor.getColumnIndex("name"))));
	        list.add(item);
		}
		
		// Inside the fixed date range the banner is hidden and no extra rows are added. Otherwise
		// two rows follow the database rows: after 5 records, AD1 sits at index 5 and AD2 at index
		// 6, and onItemClick recognises them by those markers.
		int NowDate=TimeOper.getNowIntDate();
		if (NowDate>=20161229 && NowDate<=20161230){
			adView.setVisibility(View.GONE);
		} else {
			SMSSZ[i]="AD1";
			Map<String, Object> item=new HashMap<String, Object>();
			item.put("ImageView01", R.drawable.expand);
	        item.put("TextView01",(i+1)+".");
	        item.put("TextView03", "、其它功能");
	        list.add(item);
	        i++;
			
			SMSSZ[i]="AD2";
	        item=new HashMap<String, Object>();
			item.put("ImageView01", R.drawable.expand);
	        item.put("TextView01",(i+1)+".");
	        item.put("TextView03", "、上网助手");
	        list.add(item);
	        i++;
	      
		}
		
        // Only the three listed keys are bound, each to the view with the matching id in list_row.
        SimpleAdapter adapter=new SimpleAdapter(this,list,R.layout.list_row,new String[]{"ImageView01","TextView02","TextView03"},new int[]{R.id.ImageView01,R.id.TextView02,R.id.TextView03});  //创建适配器
        this.setListAdapter(adapter);  //给ListView做适配
        listView = this.getListView();  
        listView.setOnItemClickListener(this);//设置监听器
        // The maps hold strings and ids already read out of the cursor, so the cursor and database
        // can be closed once the adapter is built.
        cursor.close();
		SO.closeButDoNotDelete();
		
        //以下是功能按钮
    	searchButton.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			SetKey(ETSearch.getText().toString());
    		}  
    	}); 
    	
    	shuaxinButton.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			SetKey(ETSearch.getText().toString());
    		}  
    	});
    		
	}//onCreate
	
	//提交输入
	private void SetKey (String Key){
		// Empty input only shows a toast; nothing is restarted.
		if (Key.length()<1){
			MessageOper.LocatableMessage(this, "请输入搜索关键词", 0, 200, Toast.LENGTH_LONG);
		} else {
			MessageOper.LocatableMessage(this, "当前搜索的是"+Key, 0, 200, Toast.LENGTH_LONG);
			// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing SMSList in the
			// task and, with the default launch mode, recreates it, so onCreate runs again with
			// the new key. order is not passed, so the results come back in ascending order.
			Intent intent=new Intent();
		 	intent.setClass(this, SMSList.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("key", Key);
			startActivity(intent);
		}
	}
	
	/**
	 * Adds no items, so the options menu stays empty.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
		//Intent跳转到另一个Activity
		if (StringOper.equals(SMSSZ[position], "AD1")){
			ToClassList3b();
		} else if (StringOper.equals(SMSSZ[position], "AD2")){
			ToClassList3();
		} else {
			Intent intent=new Intent();
			if (SMSSZ[position].split(",")[1].equals("5")){
				intent.setClass(this, SMSShow.class);//ClassId为5时的显示页面
			} else {
				intent.setClass(this, SMSShow.class);//通用显示页面
			}
			// split gives [id, ClassId]. Only the id part is sent, and SMSShow reads just the "id"
			// extra of the three.
			intent.putExtra("id", SMSSZ[position].split(",")[0]);
			intent.putExtra("Correct", "0");
			intent.putExtra("ErrorTotal", "0");
			startActivity(intent);
		}
    }
	
	/**
	 * If the other package is installed, its main activity is launched through an explicit
	 * component. Otherwise the sjwzdq.apk bundled as a raw resource is copied into the db folder
	 * on external storage, replacing any earlier copy, and handed to ApkOper.installApk.
	 */
	public void ToClassList3(){
		String PackageName="com.src.example.WangZhiDaQuan12345";
		String MainActivity="com.src.example.WangZhiDaQuan12345.MainActivity";
		if (ApkOper.isAvilible(this, PackageName)){
			Intent intent = new Intent();
			ComponentName cn = new ComponentName(PackageName, MainActivity);
			intent.setComponent(cn);
			// A negative request code means no result is delivered back to onActivityResult.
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
		// Opens the recommendation page inside UrlShow through its "Url" extra.
		ActivityOper.Skip(this, UrlShow.class, "Url", "http://www.recommend-site.example/tuijian.html", "", "");
	}
	
	public void BindingLayout(){
		ETSearch=(EditText) findViewById(R.id.ETSearch);
		searchButton = (Button) findViewById(R.id.searchButton);
		shuaxinButton = (Button) findViewById(R.id.shuaxinButton);
		adView=(RelativeLayout) findViewById(R.id.adView);
	}
}
