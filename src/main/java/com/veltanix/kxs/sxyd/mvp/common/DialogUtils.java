/*
 * Builds and immediately shows modal dialogs on an Activity. Each one is an anonymous Dialog
 * subclass whose onCreate inflates a layout, fills in text and wires click handlers, and the
 * method returns the shown Dialog so the caller can dismiss it later. Results go back only through
 * the small listener interfaces at the end: a tapped view, a zero-based list index, or a 1-or-2
 * choice. The handlers capture the final method arguments, and every close path ends in dismiss(),
 * so a dismiss listener sees all of them. Listeners are invoked without a null check, so callers
 * must pass non-null ones wherever a method takes one.
 */
package com.veltanix.kxs.sxyd.mvp.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.commonadapter.QuickAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AgentBean;

import java.util.List;

/**
 * Holds only static factory methods and nested listener interfaces, with no instance state, so
 * each call creates an independent dialog.
 */
public class DialogUtils {
    /**
     * 警告弹框
     *
     * @param confirmListener 确认点击事件
     */
    public static Dialog warnDialog(final Activity activity, final String hintInfo, final ConfirmListener confirmListener) {
        // Views are looked up inside onCreate because Dialog inflates its content only on first
        // show; the show() call below runs this before the method returns.
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_warn);
                //取消
                findViewById(R.id.dialog_warm_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes without calling the listener, and the blank-area tap below
                        // does the same.
                        dismiss();
                    }
                });
                //点击空白区域
                findViewById(R.id.dialog_warm_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //提示信息
                TextView warmInfoTv = (TextView) findViewById(R.id.dialog_warm_info_tv);
                warmInfoTv.setText(hintInfo);
                //确认
                TextView warmConfirmTv = (TextView) findViewById(R.id.dialog_warm_confirm_tv);
                warmConfirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismiss(), so it acts while this dialog is
                        // still showing; it receives the confirm TextView as v.
                        confirmListener.confirm(v);
                        dismiss();
                    }
                });
            }
        };
        // show() is what runs onCreate above, so the returned dialog is already visible and fully
        // wired.
        dialog.show();

        return dialog;
    }
    /**
     * 提示弹框,只有我知道了
     */
    public static Dialog hintDialog(final Activity activity, final String hintInfo, final ConfirmListener confirmListener) {
        // Uses the same layout and close paths as the two-argument hintDialog; the only difference
        // is the dismiss listener attached after construction.
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_hint);
                //我知道了
                findViewById(R.id.dialog_hint_iknow_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //点击空白区域
                findViewById(R.id.dialog_hint_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //提示信息
                TextView hintInfoTv = (TextView) findViewById(R.id.dialog_hint_info_tv);
                hintInfoTv.setText(hintInfo);
            }
        };
        //关闭时回调确认监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Fires on every dismissal, whether from the button, the blank area or a caller's
                // dismiss(), and always passes null, so the listener cannot tell which path closed
                // the dialog.
                confirmListener.confirm(null);
            }
        });
        dialog.show();

        return dialog;
    }
    /**
     * 提示信息
     */
    public static Dialog hintDialog(final Activity activity, final String hintInfo) {
        // No callback of any kind is attached, so the caller only gets the Dialog back.
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_hint);
                //我知道了
                findViewById(R.id.dialog_hint_iknow_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //点击空白区域
                findViewById(R.id.dialog_hint_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //提示信息
                TextView hintInfoTv = (TextView) findViewById(R.id.dialog_hint_info_tv);
                hintInfoTv.setText(hintInfo);

            }
        };

        dialog.show();

        return dialog;
    }
    /**
     * 提示信息,中间弹窗
     */
    public static Dialog centerDialog(final Activity activity, final String centerInfo, final ConfirmListener confirmListener) {
        // Only the yes button reports through the listener, and no blank-area handler is wired
        // here, so closing by any other means gives no callback.
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_center);

                //提示信息
                TextView hintInfoTv = (TextView) findViewById(R.id.dialog_center_info_tv);
                hintInfoTv.setText(centerInfo);

                //确认
                findViewById(R.id.dialog_center_yes).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // As in warnDialog, the callback runs first and dismiss() second; the view
                        // passed is the yes button.
                        confirmListener.confirm(v);
                        dismiss();
                    }
                });

            }
        };

        dialog.show();

        return dialog;
    }
    /**
     * 底部选择框,上拉框
     *
     * @param listener 选择监听
     */
    public static Dialog selectDialog(final Activity context, final int selectId, final DialogSelectListener listener) {
        // A two-option picker whose result is an int: 1 for the first option, 2 for the second.
        Dialog dialog = new Dialog(context, R.style.dialog) {
            // This field of the anonymous subclass holds the current choice and starts at selectId
            // unchanged. A selectId other than 1 or 2 is therefore reported as is if the user
            // confirms without tapping an option: selectId 0 highlights the second option, but
            // confirm sends 0.
            int selectPosition = selectId;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_bottom);

                // This container view is handed to setInfo and later given the blank-area dismiss
                // handler.
                final View view = findViewById(R.id.dialog_bottom_v);
                final TextView first = (TextView) findViewById(R.id.dialog_bottom_first_tv);
                final TextView second = (TextView) findViewById(R.id.dialog_bottom_second_tv);

                // Only exactly 1 highlights the first option; any other value, such as 0 or 3,
                // highlights the second.
                if (selectId == 1) {
                    //默认选第一个设置第一个为黑色
                    first.setTextColor(context.getResources().getColor(R.color.text_black));
                    second.setTextColor(context.getResources().getColor(R.color.text_gray));
                } else {
                    //默认选第二个设置第二个为黑色
                    first.setTextColor(context.getResources().getColor(R.color.text_gray));
                    second.setTextColor(context.getResources().getColor(R.color.text_black));
                }

                // setInfo runs once, after the initial colours and before the click handlers are
                // attached, so a click listener it sets on this view is replaced by the blank-area
                // handler set below.
                listener.setInfo(context, view);

                //第一个选项
                findViewById(R.id.dialog_bottom_first_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an option only updates selectPosition and the colours; nothing
                        // is reported until confirm is tapped.
                        selectPosition = 1;//取值为1
                        first.setTextColor(context.getResources().getColor(R.color.text_black));
                        second.setTextColor(context.getResources().getColor(R.color.text_gray));
                    }
                });
                //第二个选项
                findViewById(R.id.dialog_bottom_second_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = 2;//取值为2
                        first.setTextColor(context.getResources().getColor(R.color.text_gray));
                        second.setTextColor(context.getResources().getColor(R.color.text_black));
                    }
                });
                //确定
                findViewById(R.id.dialog_bottom_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the last tapped option, or the initial selectId if none was
                        // tapped.
                        listener.confirm(selectPosition);
                        dismiss();
                    }
                });
                //点击X号
                findViewById(R.id.dialog_bottom_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //点击空白处
                findViewById(R.id.dialog_bottom_v).setOnClickListener(new View.OnClickListener() {
                    // The X icon and this blank area both close without reporting a choice.
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };
        dialog.show();
        return dialog;
    }
    /**
     * 底部选择框
     */
    public static Dialog selectDialogNoBack(final Activity context, final int selectId, final DialogSelectListener listener) {

        // Uses the same selection logic as selectDialog but on the upload-image layout. Its camera
        // and picture text views are the two options and its bottom button confirms.
        Dialog dialog = new Dialog(context, R.style.dialog) {
            int selectPosition = selectId;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_upload_image);

                // This container is given to setInfo and also closes the dialog when tapped.
                final View view = findViewById(R.id.dialog_upload_image_ll);
                final TextView first = (TextView) findViewById(R.id.dialog_upload_image_camare_tv);
                final TextView second = (TextView) findViewById(R.id.dialog_upload_image_picture_tv);

                if (selectId == 1) {
                    //默认选第一个设置第一个为黑色
                    first.setTextColor(context.getResources().getColor(R.color.text_black));
                    second.setTextColor(context.getResources().getColor(R.color.text_gray));
                } else {
                    //默认选第二个设置第二个为黑色
                    first.setTextColor(context.getResources().getColor(R.color.text_gray));
                    second.setTextColor(context.getResources().getColor(R.color.text_black));
                }

                // As in selectDialog, setInfo is called before the container's dismiss handler is
                // set, and that handler then replaces any click listener setInfo put on it.
                listener.setInfo(context, view);

                //第一个选项
                findViewById(R.id.dialog_upload_image_camare_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = 1;//取值为1
                        first.setTextColor(context.getResources().getColor(R.color.text_black));
                        second.setTextColor(context.getResources().getColor(R.color.text_gray));
                    }
                });
                //第二个选项
                findViewById(R.id.dialog_upload_image_picture_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = 2;//取值为2
                        first.setTextColor(context.getResources().getColor(R.color.text_gray));
                        second.setTextColor(context.getResources().getColor(R.color.text_black));
                    }
                });
                //底部按钮,回调当前选择
                findViewById(R.id.dialog_upload_image_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the bottom button confirms rather than cancels: it reports
                        // selectPosition and then closes.
                        listener.confirm(selectPosition);
                        dismiss();
                    }
                });
                //点击空白
                findViewById(R.id.dialog_upload_image_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the container closes without reporting a choice.
                        dismiss();
                    }
                });
            }
        };

        dialog.show();
        return dialog;
    }
    /**
     * 中间选择列表
     *
     * @param listener 选择监听
     */
    public static Dialog listSelectDialog(final Activity context, final List<String> stringList, final ListSelectListener listener) {

        // Uses style dialog2 and the dialog_list layout; each row shows one string and reports its
        // index.
        Dialog dialog = new Dialog(context, R.style.dialog2) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_list);

                ListView lv = (ListView) findViewById(R.id.dialog_list_lv);
                lv.setAdapter(new QuickAdapter<String>(context, R.layout.textview, stringList) {
                    @Override
                    public void bindData4View(ViewHolder holder, String s, int pos) {
                        // The row text is read from stringList by pos rather than from s, and a
                        // new click handler is attached each time a row is bound, so it reports
                        // that binding's position.
                        holder.setText(R.id.textview, stringList.get(pos));
                        //选择
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reports the zero-based position in stringList, then closes. With
                                // an empty list no rows appear, so only cancel or the blank area
                                // can close the dialog.
                                listener.select(pos);
                                dismiss();
                            }
                        });
                    }
                });
                //取消
                findViewById(R.id.dialog_list_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //点击空白处
                findViewById(R.id.dialog_list_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };

        dialog.show();

        return dialog;
    }
    /**
     * 中间选择列表
     *
     * @param listener 选择监听
     */
    public static Dialog agentListSelectDialog(final Activity context, final List<AgentBean> agentList, final ListSelectListener listener) {

        // Works like listSelectDialog, but each row shows the agent name from AgentBean and the
        // index refers to agentList.
        Dialog dialog = new Dialog(context, R.style.dialog2) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_list);

                ListView lv = (ListView) findViewById(R.id.dialog_list_lv);
                lv.setAdapter(new QuickAdapter<AgentBean>(context, R.layout.textview, agentList) {
                    @Override
                    public void bindData4View(ViewHolder holder, AgentBean s, int pos) {
                        holder.setText(R.id.textview, agentList.get(pos).getAgent_name());
                        //选择
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pos indexes agentList, so the caller can fetch the chosen
                                // AgentBean with agentList.get(pos).
                                listener.select(pos);
                                dismiss();
                            }
                        });
                    }
                });
                //取消
                findViewById(R.id.dialog_list_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //点击空白处
                findViewById(R.id.dialog_list_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };

        dialog.show();

        return dialog;
    }
    /**
     * 上传图片
     */
    public static Dialog uploadImageDialog(Activity activity, final SelectListener selectListener) {
        // A two-action dialog on the same upload-image layout. Unlike selectDialogNoBack, its
        // bottom button only cancels and each option reports immediately when tapped.
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_upload_image);
                //取消
                findViewById(R.id.dialog_upload_image_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //点击空白处
                findViewById(R.id.dialog_upload_image_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                final TextView cameraTv = (TextView) findViewById(R.id.dialog_upload_image_camare_tv);
                final TextView pictureTv = (TextView) findViewById(R.id.dialog_upload_image_picture_tv);
                //拍照
                cameraTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag marks which option was tapped, so a SelectListener can branch on
                        // v.getTag() as well as on the view id; it is set before the callback so
                        // the listener already sees it.
                        v.setTag("拍照");
                        selectListener.select(v);
                        dismiss();
                    }
                });
                //选择
                pictureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picture option gets the other tag string before the same
                        // callback-then-dismiss sequence.
                        v.setTag("选择");
                        selectListener.select(v);
                        dismiss();
                    }
                });
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * Receives the tapped option view from uploadImageDialog, already carrying its tag.
     */
    public interface SelectListener {
        void select(View v);
    }

    /**
     * v is the tapped button in warnDialog and centerDialog but null in hintDialog's dismiss
     * callback, so implementations must handle null.
     */
    public interface ConfirmListener {
        void confirm(View v);
    }

    /**
     * pos is a zero-based index into the list shown by listSelectDialog or agentListSelectDialog.
     */
    public interface ListSelectListener {
        void select(int pos);
    }

    /**
     * Both bottom pickers use this. setInfo lets the caller adjust the container once during
     * onCreate, and confirm delivers 1, 2 or the untouched initial selectId.
     */
    public interface DialogSelectListener {
        void confirm(int pos);

        void setInfo(Context context, View v);
    }
}
