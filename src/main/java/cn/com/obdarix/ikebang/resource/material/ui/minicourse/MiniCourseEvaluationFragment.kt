/*
 * Shows the evaluation panel of a mini course and turns the user's rating, tag choice and submit
 * tap into calls on a MiniCourseEvaluationViewModel. onCreateView builds that view model through
 * the nested factory with the host activity's resource id. It hands the view model the activity's
 * tag list and resource state, wires the clicks, and observes the submit result and toast
 * messages. The fragment expects to be hosted by MiniCourseActivity.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.MiniCourseEvaluationFragmentBinding
import cn.com.obdarix.ikebang.router.leaf.getUserService
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.toast.IKBToast
import java.lang.reflect.InvocationTargetException

class MiniCourseEvaluationFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        // The binding is local and every listener below captures it; setting lifecycleOwner lets
        // the layout observe LiveData from the view model.
        val binding = DataBindingUtil.inflate<MiniCourseEvaluationFragmentBinding>(inflater, R.layout.mini_course_evaluation_fragment, container,false)
        binding.lifecycleOwner = this
        (activity as MiniCourseActivity).viewModel?.also {
            // The view model is keyed to this fragment, and the tag list and state LiveData it
            // gets are the activity's own objects. If the activity has no view model,
            // binding.viewModel stays null and every safe call below does nothing.
            binding.viewModel = ViewModelProviders.of(this, EvaluationViewModelFactory(it.resourceId)).get(MiniCourseEvaluationViewModel::class.java)
            binding.viewModel?.setTagList(it.evaluationTags)
            binding.viewModel?.setResourceState(it.resourceState)
        }
        // The title opens the panel and the image closes it; both only switch rootLayout's
        // visibility.
        binding.titleTextView.setOnClickListener {
            binding.rootLayout.visibility = View.VISIBLE
        }
        binding.imageView.setOnClickListener {
            binding.rootLayout.visibility = View.GONE
        }
        // Submitting needs a logged-in user. Otherwise only login is started and the panel stays
        // open, so the user has to tap again afterwards.
        binding.commentTextView.setOnClickListener {
            if(getUserService().isLogin()) {
                binding.viewModel?.submit()
                binding.rootLayout.visibility = View.GONE
            }else{
                getUserService().login()
            }
        }
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar: RatingBar?, v: Float, b: Boolean ->
            if(b){
                // Only changes the user makes are taken, and the star value is doubled: a rating
                // of 3.5 gives score 7, and the text shows 7.0.
                binding.viewModel?.setScore((v * 2).toInt())
                binding.scoreTextView.text = (v * 2).toString()
            }
        }
        // A true value hides the title that opens the panel. It comes either from a successful
        // submit or from finding the user's own evaluation in the loaded list.
        binding.viewModel?.submitSuccess?.observe(this, Observer { isSuccess ->
            if(isSuccess == true){
                binding.titleTextView.visibility = View.GONE
            }
        })
        // Messages can come from a failed submit, a success tip or the missing-score check.
        binding.viewModel?.toastMessage?.observe(this, Observer {msg ->
            activity?.let { IKBToast.show(it, msg.toString()) }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A factory is needed because the view model takes a constructor argument.
     */
    class EvaluationViewModelFactory(private val resourcesId: String): ViewModelProvider.NewInstanceFactory(){

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if(MiniCourseEvaluationViewModel::class.java.isAssignableFrom(modelClass)){
                try {
                    return MiniCourseEvaluationViewModel(resourcesId) as T
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Any other class falls back to the no-argument creation of NewInstanceFactory.
            return super.create(modelClass)
        }

    }


}
