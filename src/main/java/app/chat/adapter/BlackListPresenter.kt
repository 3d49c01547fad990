/*
 * Sends blacklist, report-check, accusation-label and anchor-setting requests to the repository
 * and turns each reply into a single call on the view. Every method follows the same path: it
 * subscribes to one repository call with an anonymous DataCallback, and success maps to one view
 * method. On failure, the block, unblock and update calls tell the view, while the two checks and
 * the label load do nothing. Only some callbacks are given the view in their constructor.
 */
package app.chat.adapter

import app.chat.adapter.BlackListContract.BlackListView
import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.BlackHasBean
import com.spring.happy.bean.CommonBean
import com.spring.happy.bean.LabelBean

class BlackListPresenter(view: BlackListView) : BasePresenter<BlackListView>(view) {
    fun checkAnchorReported(anchorId: String) {
        subscribe(repository.postAnchor(anchorId), object : DataCallback<CommonBean>() {
            override fun onSuccess(result: CommonBean) {
                // Only the exact string "1" in datas counts as reported. Any other value, null
                // included, sets the state to false.
                if ("1" == result.datas) {
                    view.setBlackState(true)
                    return
                }
                view.setBlackState(false)
            }

            // Failures are ignored, so the view keeps whatever black state it last showed.
            override fun onFailure(code: Int, msg: String) {}
        })
    }

    fun loadAccusationTypes() {
        subscribe(repository.getLabels("accusationType"), object : DataCallback<LabelBean?>(view) {
            override fun onSuccess(result: LabelBean?) {
                // The labels come from the "accusationType" key, and their datas list goes to the
                // view unchanged.
                view.showAccusationTypes(result!!.datas)
            }

            override fun onFailure(code: Int, msg: String) {}
        })
    }

    /**
     * Success and failure only signal the view. The reply body is never read.
     */
    fun unblockMember(blackRememberId: String) {
        subscribe(
            repository.deleteBlack(blackRememberId),
            object : DataCallback<CommonBean>(view) {
                override fun onSuccess(result: CommonBean) {
                    view.onUnblocked()
                }

                override fun onFailure(code: Int, msg: String) {
                    view.onUnblockFailed()
                }
            })
    }

    fun blockMember(blackRememberId: String) {
        subscribe(
            repository.addBlack(blackRememberId),
            object : DataCallback<CommonBean>(view) {
                override fun onSuccess(result: CommonBean) {
                    view.onBlocked()
                }

                override fun onFailure(code: Int, msg: String) {
                    view.onBlockFailed()
                }
            })
    }

    /**
     * The set argument is passed through as it is.
     */
    fun updateAnchor(anchorId: String, set: String) {
        subscribe(
            repository.setAnchorOperation(anchorId, set),
            object : DataCallback<CommonBean>(view) {
                override fun onSuccess(result: CommonBean) {
                    view.onUpdateSuccess()
                }

                override fun onFailure(code: Int, msg: String) {
                    view.onUpdateFailed()
                }
            })
    }

    fun checkBlacked(blackMemberId: String, operatorId: String) {
        subscribe(
            repository.hasBlack(blackMemberId, operatorId),
            object : DataCallback<BlackHasBean>() {
                override fun onSuccess(result: BlackHasBean) {
                    // This is the reverse of checkAnchorReported: only an exact "0" means not
                    // blacklisted, and every other value, null included, reports true.
                    if ("0" == result.datas.data) {
                        view.setBlackResult(false)
                        return
                    }
                    view.setBlackResult(true)
                }

                override fun onFailure(code: Int, msg: String) {}
            })
    }
}
