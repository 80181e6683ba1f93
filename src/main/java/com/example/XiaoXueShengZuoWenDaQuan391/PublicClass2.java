/*
 * An empty Activity subclass that MainActivity extends, adding no behavior of its own.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.app.Activity;

public class PublicClass2 extends Activity{

}
