/*
 * onCreate sets the content view right after the superclass call and then calls initView.
 * Subclasses can look up their views in initView but not earlier.
 */
package activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Page base whose content view comes from [getViewRoot]; [initView] runs once it is set.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getViewRoot(): View

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewRoot())
        initView()
    }
}
