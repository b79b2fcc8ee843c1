/*
 * Forwards game analytics calls to the TalkingData game analytics SDK; each call takes a JSON
 * string and returns an empty string. Every call does nothing unless g2.activity exists and its
 * hasTGA flag is set. setAccount creates the shared static account. The account-bound calls
 * (charges, missions, purchases, rewards, name and level) are silently skipped until it has run,
 * while onEvent and setAccount work without it.
 */
package com.cyrinix.g2;

import com.cyrinix.g2.util.Param;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics
{
    /**
     * The shared account is null until setAccount runs, and that gate blocks most other calls in
     * this class.
     */
    static TDGAAccount account = null;

    static public String onChargeRequest(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            Param param=new Param(in_json);
            TDGAVirtualCurrency.onChargeRequest(param.getString("orderId"), param.getString("iapId"), param.getDouble("currencyAmount"), param.getString("currencyType"), param.getDouble("virtualCurrencyAmount"), param.getString("paymentType"));
        }
        return "";
    }

    static public String onChargeSuccess(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            // Only orderId is read from the JSON; the other charge fields are given only to
            // onChargeRequest.
            TDGAVirtualCurrency.onChargeSuccess(new Param(in_json).getString("orderId"));
        }
        return "";
    }

    static public String onEvent(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA) {
            Param param=new Param(in_json);
            String eventId=param.getString("eventID");
            JSONObject jsonobj = param.getJSONObject();
            // eventID names the event and is removed so it is not also sent as an attribute; for
            // example, {eventID:"win",level:3} logs event win with attribute level=3.
            jsonobj.remove("eventID");
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                Iterator<String> iter = jsonobj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = jsonobj.get(key);
                    map.put(key, value);
                }
            } catch (JSONException e) {}
            TalkingDataGA.onEvent(eventId, map);
        }
        return "";
    }

    static public String onMissionBegin(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            TDGAMission.onBegin(new Param(in_json).getString("missionId"));
        }
        return "";
    }

    static public String onMissionCompleted(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            TDGAMission.onCompleted(new Param(in_json).getString("missionId"));
        }
        return "";
    }

    static public String onMissionFailed(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            Param param=new Param(in_json);
            TDGAMission.onFailed(param.getString("missionId"),param.getString("cause"));
        }
        return "";
    }

    static public String onPurchase(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            Param param=new Param(in_json);
            TDGAItem.onPurchase(param.getString("item"),param.getInt("itemNumber"),param.getDouble("virtualCurrencyAmount"));
        }
        return "";
    }

    static public String onReward(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            Param param=new Param(in_json);
            String reason=param.getString("reason");
            TDGAVirtualCurrency.onReward(param.getDouble("virtualCurrencyAmount"),reason);
        }
        return "";
    }

    static public String setAccount(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA) {
            Param param=new Param(in_json);
            String accountId=param.getString("accountId");
            boolean isRegistered=param.getBoolean("isRegistered");
            String gameServer=param.getString("gameServer");
            // Any previous account is replaced, and all later account-bound calls report against
            // this one.
            account = TDGAAccount.setAccount(accountId);
            // isRegistered chooses between the REGISTERED and ANONYMOUS account types.
            if ( isRegistered ) {
                account.setAccountType( TDGAAccount.AccountType.REGISTERED);
            } else {
                account.setAccountType( TDGAAccount.AccountType.ANONYMOUS );
            }
            account.setGameServer(gameServer);
        }
        return "";
    }

    static public String setAccountName(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            Param param=new Param(in_json);
            String accountName = param.getString("accountName");
            // A null or empty name leaves the account name as it was.
            if(accountName!=null && !accountName.equals(""))
            {
                account.setAccountName(accountName);
            }
        }
        return "";
    }

    static public String setLevel(String in_json)
    {
        if(g2.activity!=null && g2.activity.hasTGA && account!=null) {
            Param param=new Param(in_json);
            // The level is read as an int and passed unchanged.
            int lev = param.getInt("level");
            account.setLevel(lev);
        }
        return "";
    }
}
