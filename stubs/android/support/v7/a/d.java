// Stand-in for the support library's activity base class (obfuscated name kept): a plain Activity.
package android.support.v7.a;

import android.app.Activity;

public class d extends Activity {
}
