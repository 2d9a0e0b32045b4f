package base

import android.os.Bundle
import app.util2.Visibility
import U.N_2
import androidx.activity.u_2
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.c_2
import androidx.lifecycle.h0_2
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.exposure.pagestate.PageLifeCycleHolder
import v1.a_2

/**
 * base activity.
 * @see PageHost
 */
abstract class BaseActivity : AppCompatActivity(), PageHost {

    @JvmField
    var binding: a_2? = null

    @JvmField
    var presenter: h0_2? = null

    var pageLifeCycleHolder: PageLifeCycleHolder? = null
    lateinit var activityView: ActivityView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        u_2.a(this)
        activityView = createActivityView()
        if (activityView == null) throw Throwable("Must provide ActivityView instance,please create Object implements ActivityView!")
        // The view receives the activity before it observes the lifecycle and before it builds the
        // binding. The presenter is attached only after the binding exists.
        activityView.setActivity(this)
        lifecycle.a(activityView)
        binding = activityView.createBinding(layoutInflater)
        presenter = createPresenter()
        activityView.setViewModel(presenter)
        setContentView(binding?.root)
        binding?.root?.let { root ->
            // registers a listener on the content root that also holds this activity
            N_2.u(root, c_2(17, root, this))
        }
    }

    /**
     * Subclasses cannot override this. On the first resume the holder is created lazily, and every
     * resume marks the page VISIBLE.
     */
    final override fun onResume() {
        super.onResume()
        if (pageLifeCycleHolder == null) {
            pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
        }
        pageLifeCycleHolder!!.pageState = Visibility.VISIBLE
    }

    /**
     * The page turns INVISIBLE on stop, not on pause, so a paused but still started activity stays
     * VISIBLE.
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
