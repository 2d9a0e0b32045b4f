/*
 * Builds the screen by handing the work to the ActivityView returned by createActivityView. In
 * onCreate that object is tied to this activity and observes its lifecycle, then inflates the
 * binding and receives the ViewModel from createViewModel, and the binding root becomes the
 * content view. onResume and onStop then mark the page visible or invisible through one shared
 * PageLifeCycleHolder.
 */
package base

import android.os.Bundle
import app.util2.Visibility
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.c_2
import androidx.lifecycle.ViewModel
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.exposure.pagestate.PageLifeCycleHolder
import androidx.viewbinding.ViewBinding

/**
 * base activity.
 * @see PageHost
 */
abstract class BaseActivity : AppCompatActivity(), PageHost {

    @JvmField
    var binding: ViewBinding? = null

    @JvmField
    var presenter: ViewModel? = null

    var pageLifeCycleHolder: PageLifeCycleHolder? = null
    lateinit var activityView: ActivityView

    /**
     * Renamed for Java callers; like any lateinit read, this throws if called before onCreate has
     * assigned activityView.
     */
    @JvmName("obtainActivityView")
    fun getActivityView(): ActivityView = activityView

    /**
     * Returns null instead of throwing when called before onCreate has assigned activityView.
     */
    fun getActivityViewOrNull(): ActivityView? = if (::activityView.isInitialized) activityView else null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        activityView = createActivityView()
        if (activityView == null) throw Throwable("Must provide ActivityView instance,please create Object implements ActivityView!")
        // The view is bound to this activity and observing its lifecycle before it inflates the
        // binding, and it gets the ViewModel before its root becomes the content view.
        activityView.setActivity(this)
        lifecycle.addObserver(activityView)
        binding = activityView.createBinding(layoutInflater)
        presenter = createViewModel()
        activityView.setViewModel(presenter)
        setContentView(binding?.root)
        binding?.root?.let { root ->
            // registers a listener on the content root that also holds this activity
            ViewCompat.setOnApplyWindowInsetsListener(root, c_2(17, root, this))
        }
    }

    /**
     * Final, so subclasses cannot skip the visibility update.
     */
    final override fun onResume() {
        super.onResume()
        // Created on the first onResume or onStop and reused afterwards, so every change goes to
        // the same holder.
        if (pageLifeCycleHolder == null) {
            pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
        }
        pageLifeCycleHolder!!.pageState = Visibility.VISIBLE
    }

    /**
     * The page is marked invisible in onStop, not onPause, so a paused but still shown activity
     * stays VISIBLE.
     */
    final override fun onStop() {
        super.onStop()
        if (pageLifeCycleHolder == null) {
            pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
        }
        pageLifeCycleHolder!!.pageState = Visibility.INVISIBLE
    }

    companion object {
        const val DEFAULT_MODE = 0
    }


}
