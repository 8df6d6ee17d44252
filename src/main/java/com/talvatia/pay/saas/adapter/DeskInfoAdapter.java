/*
 * Drives a RecyclerView grid of restaurant tables. Each bind sets the holder's index, and update
 * reads the row model from dataList by that index. update then merges in per-table data that
 * DeskStateManager keys by termId: the latest desk info, reservations, desk state and pending
 * notifications. From these it picks a background and a state text colour: one path for free
 * tables, and for occupied tables one each for open, waiting-to-clear and dining. Taps report the
 * index to the listener. Long taps open an action menu when the context is a FyBaseActivity.
 * Tapping the notice icon removes the table's entry from the shared notification map, and update
 * also removes stale entries from that map.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DeskInfoAdapter extends RecyclerView.Adapter<DeskInfoAdapter.MyViewHolder> {

	private Context mContent;

	private LayoutInflater inflater;

	/**
	 * Captured once in the constructor and used for the dish-count and member checks. The
	 * light-icon check at the end of update rereads LoginCtrl on every bind instead.
	 */
	private UserModel userModel;

	List<DeskInfoModel> dataList;

	public DeskInfoAdapter(Context mContent) {
		this.mContent = mContent;
		userModel = LoginCtrl.getInstance().getUserModel();
		inflater = (LayoutInflater) mContent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setDataList(List<DeskInfoModel> dataList) {
		this.dataList = dataList;
		this.notifyDataSetChanged();
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}


	@Override
	public int getItemCount() {
		return dataList == null ? 0 : dataList.size();
	}

	public DeskInfoModel getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_layout_desk, parent, false);
		MyViewHolder holder = new MyViewHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(DeskInfoAdapter.MyViewHolder holder, int position) {
		// The listeners are created once per holder in its constructor, so they read this field to
		// act on whichever row is currently bound.
		holder.index = position;
		holder.update();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		View bottomLayout;
		TextView nameTv, standardTypeTv, stateTv, countTv, lineTv, orderAmtTv, tableRemarksTv, vipNameTv, childCountTv, countInfoTv, eatTypeTv,dishCompleteTv;
		ImageView vipIv, printStateIv, noticeIv, deskTagIv;
		View vipView,countLayout;
		DeskInfoModel model;
		int index;
		TextView  timeTv ;

		public MyViewHolder(View itemView) {
			super(itemView);
			nameTv = itemView.findViewById(R.id.nameTv);
			orderAmtTv = itemView.findViewById(R.id.orderAmtTv);
			tableRemarksTv = itemView.findViewById(R.id.tableRemarksTv);
			stateTv = itemView.findViewById(R.id.stateTv);
			countLayout = itemView.findViewById(R.id.countLayout);
			countTv = itemView.findViewById(R.id.countTv);
			eatTypeTv = itemView.findViewById(R.id.eatTypeTv);
			standardTypeTv = itemView.findViewById(R.id.standardTypeTv);
			dishCompleteTv = itemView.findViewById(R.id.dishCompleteTv);
			timeTv = itemView.findViewById(R.id.timeTv);
			noticeIv = itemView.findViewById(R.id.noticeIv);
			lineTv = itemView.findViewById(R.id.lineTv);
			vipNameTv = itemView.findViewById(R.id.vipNameTv);
			vipIv = itemView.findViewById(R.id.vipIv);
			vipView = itemView.findViewById(R.id.vipView);

			childCountTv = itemView.findViewById(R.id.childCountTv);
			countInfoTv = itemView.findViewById(R.id.countInfoTv);
			bottomLayout = itemView.findViewById(R.id.bottomLayout);
			printStateIv = itemView.findViewById(R.id.printStateIv);
			deskTagIv = itemView.findViewById(R.id.deskTagIv);


			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// Only the index is reported; the second argument is always null here.
						onItemClickListener.onItemClick(index, null);
					}
				}
			});

			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(mContent instanceof FyBaseActivity){
						// Reads dataList at click time, so the menu receives whatever entry is at
						// the holder's last bound index.
						DialogUtils.showDeskListActionMenuDialog((FyBaseActivity) mContent,dataList.get(index));
					}
					return true;
				}
			});

			noticeIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					noticeIv.clearAnimation();
					if (model != null) {
						// After removal, update finds no notification for this termId and keeps
						// the icon hidden until a new entry is added to the map.
						DeskStateManager.getInstance().getNotifyMap().remove(model.getTermId());
					}
					noticeIv.setVisibility(View.GONE);
				}
			});

		}


		void update() {
			// update depends on index having been set first, as onBindViewHolder does.
			model = dataList.get(index);
			nameTv.setTypeface(Typeface.defaultFromStyle(SSAppConfig.getTermInfoConfig().isTableTextBold() ?
					Typeface.BOLD : Typeface.NORMAL));
			nameTv.setTextSize(SSAppConfig.getTermInfoConfig().getTableTextSize());
			nameTv.setText(model.getTableNm());
			stateTv.setText(ConstHelps.getDeskStateStr(model.getTableState()));
			// Remarks come from the manager's copy of the table when it has one; otherwise they
			// fall back to the list model.
			DeskInfoModel m = DeskStateManager.getInstance().getDeskInfoModel(model.getTermId());
			if (m == null) {
				m = model;
			}

			String remarks = m.getTableRemarks();
			if (SSAppConfig.getLocalConfig().isShowOpenTableRemarks() && !TextUtils.isEmpty(remarks)) {
				tableRemarksTv.setVisibility(View.VISIBLE);
				tableRemarksTv.setText(remarks);
			} else {
				tableRemarksTv.setVisibility(View.GONE);
			}

			if (model.subTableList != null && model.subTableList.size() > 0) {
				childCountTv.setVisibility(View.VISIBLE);
				childCountTv.setText(model.subTableList.size() + "");
			} else {
				childCountTv.setVisibility(View.GONE);
			}

			List<DeskReserveModel> reserveList = DeskStateManager.getInstance().getReserveTableList(model.getTermId());

			// Recycled holders keep their previous views, so the notice icon, member view and
			// amount text size are reset on every bind before the branches below change them.
			noticeIv.clearAnimation();
			noticeIv.setVisibility(View.GONE);
			vipView.setVisibility(View.GONE);
			orderAmtTv.setTextSize(12f);

			DeskStateModel mDeskStateModel = null;
			try {
				mDeskStateModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

			NotifyDeskModel notifyModel = DeskStateManager.getInstance().getNotifyMap().get(model.getTermId());

			// notifications older than ten minutes are dropped instead of animated
			if (notifyModel != null) {
				// The bound is inclusive: a notification sent exactly 600000 ms ago still
				// animates.
				if ((System.currentTimeMillis() - notifyModel.getMqttSendTime()) <= 10 * 60 * 1000) {
					AnimatorUtils.showAnimation(noticeIv);
				} else {
					DeskStateManager.getInstance().getNotifyMap().remove(model.getTermId());
				}
			}
			// Both start hidden, and only the dining branch below can show them again.
			countLayout.setVisibility(View.GONE);
			dishCompleteTv.setVisibility(View.GONE);

			if(mDeskStateModel != null && "02".equals(mDeskStateModel.eatingModel)){
				eatTypeTv.setVisibility(View.VISIBLE);
			}else{
				eatTypeTv.setVisibility(View.GONE);
			}
			if(mDeskStateModel != null && !TextUtils.isEmpty(mDeskStateModel.tableLevelName)){
				standardTypeTv.setText(mDeskStateModel.tableLevelName);
				standardTypeTv.setVisibility(View.VISIBLE);
			}else {
				standardTypeTv.setVisibility(View.GONE);
			}
			// These defaults are overwritten branch by branch, and the last assignment wins. In
			// the dining branch the time-limit check runs last, so it overrides both the pre-print
			// and the paid-in-full choices.
			int bgResid = R.drawable.bg_new_desk_info;
			int stateTextColor = R.color.table_state_font_color_normal;
			if (model.isFreeStatus()) {
				// A free table shows zero occupied seats, for example "0/4" for a table with four
				// seats.
				countTv.setText("0/" + model.getSeatNum());
				orderAmtTv.setText("");
				timeTv.setText("");
				bgResid = R.drawable.bg_new_desk_info;
				timeTv.setVisibility(View.GONE);
				lineTv.setVisibility(View.GONE);
				nameTv.setTextColor(Color.parseColor("#FF333333"));
				countTv.setTextColor(Color.parseColor("#FF666666"));
				DeskReserveModel reserveModel = null;
				if (reserveList != null && reserveList.size() > 0) {
					try {
						// Only the first reservation's contact, operator and time are shown, but
						// the state text counts all of them: three reservations give "3" followed
						// by the tiao_yu_ding text.
						reserveModel = reserveList.get(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (reserveModel != null) {
					stateTv.setText(reserveList.size() + I18nUtils.getString(R.string.tiao_yu_ding));
					bgResid = R.drawable.bg_new_desk_reserve_info;
					orderAmtTv.setTextColor(Color.parseColor("#ff666666"));
					orderAmtTv.setTextSize(10f);
					orderAmtTv.setText(I18nUtils.getString(R.string.yu_ding_ren_b) + reserveModel.getContactName() + "\n" + I18nUtils.getString(R.string.cao_zuo_ren_b) + reserveModel.getReserveUsr() + "\n" + I18nUtils.getString(R.string.yu_ding_shi_jian_b_1) + StringHelp.getSimpleDate(reserveModel.getReserveTime()));
				}

				// The MMKV entry keyed by the table id as a string is removed every time the table
				// is bound while free.
				MmkvUtil.remove(model.getTableId() + "");
			} else {
				dishCompleteTv.setVisibility(View.GONE);
				nameTv.setTextColor(Color.parseColor("#FF333333"));
				countTv.setTextColor(Color.parseColor("#FFFFFFFF"));
				// Occupied tables show current over total seats, for example "2/6".
				countTv.setText(model.getCurSeatNum() + "/" + model.getSeatNum());

				// The checks run in order: open, then waiting to clear, and otherwise the dining
				// path. Only the dining path builds the amount, dish count, member and payment
				// details.
				if (model.isOpenStatus()) {
					bgResid = R.drawable.bg_new_desk_info2;
					nameTv.setTextColor(Color.parseColor("#FFffffff"));
					stateTextColor = R.color.table_state_font_color_open;
					orderAmtTv.setText("");
				} else if (model.isWaitClear()) {
					bgResid = R.drawable.bg_new_clear_desk;
					stateTextColor = R.color.color_c11;
					nameTv.setTextColor(Color.parseColor("#FFffffff"));
					orderAmtTv.setText("");
				} else {
					// This branch reads mDeskStateModel fields only when the manager has a desk
					// state for the table; without one the dish, member and payment details stay
					// hidden.
					if (userModel != null && !userModel.isRecreationBusi() && mDeskStateModel != null && mDeskStateModel.totalDishCount > 0) {
						countInfoTv.setText(StringHelp.formatDoubleCount(mDeskStateModel.finishedDishCount) + "/" + StringHelp.formatDoubleCount(mDeskStateModel.totalDishCount));
						countLayout.setVisibility(View.VISIBLE);
					} else {
						countLayout.setVisibility(View.GONE);
					}
					dishCompleteTv.setVisibility(mDeskStateModel != null && mDeskStateModel.isCompleteDish?View.VISIBLE:View.GONE);

					// The builder starts with the order amount; payment lines are appended to it
					// below, each after a newline.
					SpannableStringBuilder builder = new SpannableStringBuilder(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
					bgResid = R.drawable.bg_new_desk_info3;
					nameTv.setTextColor(Color.parseColor("#FFffffff"));
					stateTextColor = R.color.table_state_font_color_eat;
					orderAmtTv.setTextColor(Color.parseColor("#FFffffff"));

					// The member view appears only for a recreation business whose desk state has
					// a logo URL or a member name. The dish counter above requires the opposite
					// business type.
					vipView.setVisibility(userModel == null || !userModel.isRecreationBusi() || mDeskStateModel == null || (TextUtils.isEmpty(mDeskStateModel.vipLogoUrl) && TextUtils.isEmpty(mDeskStateModel.vipName)) ? View.GONE : View.VISIBLE);
					if (vipView.getVisibility() == View.VISIBLE) {
						GlideHelp.requestManager().load(mDeskStateModel.vipLogoUrl).placeholder(R.mipmap.icon_member_head).into(vipIv);
						vipNameTv.setText(mDeskStateModel.vipName);
					}

					if (model.isPrePrintStatus()) {
						bgResid = R.drawable.bg_new_desk_info4;
						stateTextColor = R.color.table_state_font_color_print;
					}

					// A payment line is added only once the desk state is past its first load and
					// has no unconfirmed items. In that case a positive waitPayAmt shows the
					// unpaid amount; otherwise the paid-in-full text is shown and the background
					// and colour switch to the paid style.
					if(mDeskStateModel != null && !mDeskStateModel.firstLoad && !mDeskStateModel.hasNotConfirm && mDeskStateModel.wxNotPayCount <= 0){
						if (mDeskStateModel.waitPayAmt > 0) {
							builder.append("\n");
							StringHelp.hignStr(builder, I18nUtils.getString(R.string.wei_fu) + StringHelp.formatSymbolMoneyFen(mDeskStateModel.waitPayAmt), FyRes.INSTANCE.getColor(R.color.style_color_press));
						} else if (mDeskStateModel.wxNotPayCount > 0) {
							builder.append("\n");
							StringHelp.hignStr(builder, I18nUtils.getString(R.string.xiao_cheng_xu_wei_fu) + mDeskStateModel.wxNotPayCount + I18nUtils.getString(R.string.ge), FyRes.INSTANCE.getColor(R.color.style_color_press));
						} else {
							builder.append("\n");
							StringHelp.hignStr(builder, I18nUtils.getString(R.string.yi_fu_qing), FyRes.INSTANCE.getColor(R.color.style_color_press));
							bgResid = R.drawable.bg_new_desk_info6;
							stateTextColor = R.color.table_state_pay_done;
						}
					}
					// The time-limit style replaces whatever background and state colour the
					// checks above picked.
					if(mDeskStateModel != null && mDeskStateModel.isTableLevelTimeLimit()){
						bgResid = R.drawable.bg_new_desk_info_time_limit;
						stateTextColor = R.color.table_state_font_color_print;
					}
					orderAmtTv.setText(builder);
				}
				// Every occupied table shows its open time and the divider; the free branch hides
				// both.
				timeTv.setText(model.getOpenTimeStr());
				timeTv.setVisibility(View.VISIBLE);
				lineTv.setVisibility(View.VISIBLE);

			}

			// The colour and background are applied once, after all branches, so the branches only
			// set these two variables.
			stateTv.setTextColor(FyRes.INSTANCE.getColor(stateTextColor));
			itemView.setBackgroundResource(bgResid);
			bottomLayout.setBackgroundColor(FyRes.INSTANCE.getColor(R.color.while_tran_10));
			// The light icon needs the current user's light-control permission and a lightStatus
			// of "1"; every other case hides it, so a recycled row does not keep a stale icon.
			if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isCanControlLight()
							&& "1".equals(model.getLightStatus())) {
				deskTagIv.setImageResource(R.mipmap.ic_order_action_light);
				if(model.isFreeStatus()){
					//桌台空闲状态，灯图标置为灰色
					deskTagIv.setImageTintList(null);
				}else {
					//其他状态下为白色
					deskTagIv.setImageTintList(ColorStateList.valueOf(Color.WHITE));
				}
				deskTagIv.setVisibility(View.VISIBLE);
			}else{
				deskTagIv.setVisibility(View.GONE);
			}
		}
	}
}
