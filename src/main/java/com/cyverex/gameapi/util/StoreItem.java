/*
 * Holds one purchase request parsed from a JSON object: product and order identity, prices and
 * count, currency, signature, and the buyer's zone, level, alliance and gold details. The
 * constructor reads every field once with the org.json opt accessors. Absent string keys become
 * empty strings, an absent count becomes 0 and absent doubles become NaN. A few values can be
 * replaced later through setters, and getPID and getTotalPrice derive fallbacks from other fields.
 * Building an item also overwrites the shared GameAPI.tuType flag.
 */
package com.cyverex.gameapi.util;

import com.cyverex.gameapi.GameAPI;

import org.json.JSONObject;

public class StoreItem
{
    private String _name = "";

    private String _desc = "";

    private String _orderKey = "";

    private double _unitPrice = 0;
    private double _totalPrice = 0;
    private double _originPrice = 0;
    private String _goldNum = "";
    private String _thirdPay = "";
    private int    _count = 0; //数量

    private String _id;

    private String _paymentType = "";
    /**
     * Default, kept when the JSON has no "currency" value or an empty one.
     */
    private String _currency = "usd";
    private String _signature = "";
    private String _zoneID = "";
    private String _userName = "";
    private String _userLv = "";
    private String _gameID = "";
    private String _extraData = "";
    private String _payurl = "";

    private String _userVIPLv = "";
    private String _allianceID = "";
    private String _allianceName = "";
    private String _leftGold = "";

    private String _servertimestamp = "";

    private String _itemIndex = "";

    private String _payPluginId = "";

    private boolean _tu = false;


    /**
     * Has no initializer; the constructor sets both, and setPlatformUID can replace the user ID
     * later.
     */
    private String _platformId;
    private String _platformUID;


    /**
     * Expects a non-null object; each key is stored as read, with no checks on prices or counts.
     */
    public StoreItem(JSONObject obj)
    {
        _id = obj.optString("id");
        _platformId = obj.optString("pid");
        _platformUID = obj.optString("platformUserID");
        _name = obj.optString("name");
        _desc = obj.optString("desc");
        _orderKey = obj.optString("order");
        // optDouble returns NaN for a missing key, so an absent price is NaN rather than 0, which
        // matters in getTotalPrice.
        _unitPrice = obj.optDouble("unitprice");
        _totalPrice = obj.optDouble("price");
        _originPrice = obj.optDouble("oldprice");
        _goldNum = obj.optString("goldnum");
        _thirdPay = obj.optString("thirdpay");
        _count = obj.optInt("count");
        _paymentType = obj.optString("paymenttype");
        String currencyStr = obj.optString("currency");
        if(!currencyStr.isEmpty()) {
            _currency = currencyStr;
        }
        _signature = obj.optString("signature");
        _zoneID = obj.optString("zoneid");
        _userName = obj.optString("username");
        _userLv = obj.optString("userlv");

        _userVIPLv = obj.optString("viplv");
        _leftGold = obj.optString("gold");
        _allianceID = obj.optString("allianceID");
        _allianceName = obj.optString("allianceName");

        _gameID = obj.optString("gameid");
        _payurl = obj.optString("payurl");
        _extraData = obj.optString("extra");
        _servertimestamp = obj.optString("servertimestamp");

        // Writes static GameAPI state rather than an item field. "1" sets tuType true, and
        // anything else, including a missing key, sets it false; the last item built wins.
        String tuStr = obj.optString("tu");
        if(tuStr.equals("1")) {
            GameAPI.tuType = true;
        }
        else {
            GameAPI.tuType = false;
        }

        _itemIndex = obj.optString("itemindex");
        if(_itemIndex.isEmpty()) {
            _itemIndex = "";

        }

        // Only a present key replaces the empty default, and its value is logged first.
        if(obj.has("paypluginid"))
        {
            System.out.println("paypluginid__"+obj.optString("paypluginid"));
            _payPluginId = obj.optString("paypluginid");
        }

    }

    public String getGoldNum()
    {
        return  _goldNum;
    }

    public String getThirdPay()
    {
        return  _thirdPay;
    }

    public String getID()
    {
        return _id;
    }

    /**
     * Falls back to the item id when "pid" is null or empty; for example, id "gem_100" with no pid
     * returns "gem_100".
     */
    public String getPID() {
        if(_platformId == null || _platformId.isEmpty())
            return _id;
        return _platformId;
    }

    public String getName()
    {
        return _name;
    }

    public String getDescription()
    {
        return _desc;
    }

    public String getPlatformUID()
    {
        return _platformUID;
    }
    public void setPlatformUID(String platformUID)
    {
        this._platformUID = platformUID;
    }

    public String getUserVIPLv()
    {
        return _userVIPLv ;
    }
    public void setUserVIPLv(String userviplv)
    {
        this._userVIPLv = userviplv;
    }


    public String getAllianceID()
    {
        return _allianceID ;
    }
    public void setAllianceID(String allianceid)
    {
        this._allianceID = allianceid;
    }


    public String getAllianceName()
    {
        return _allianceName;
    }
    public void setAllianceName(String alliancename)
    {
        this._allianceName = alliancename;
    }


    public String getUserLeftgold()
    {
        return _leftGold ;
    }
    public void setUserLeftgold(String leftgold)
    {
        this._leftGold = leftgold;
    }


    /**
     * Replaces the order key read from "order".
     */
    public void setOrder(String order)
    {
        _orderKey = order;
    }
    public String getOrder()
    {
        return _orderKey;
    }
    public double getUnitPrice()
    {
        return _unitPrice;
    }

    /**
     * Uses unit price times count only when the total parsed as exactly 0. For example, unitprice
     * 0.99, count 3 and price 0 give about 2.97; a missing price is NaN and is returned unchanged.
     */
    public double getTotalPrice()
    {
        if (_totalPrice == 0)
            return _unitPrice * _count;
        return _totalPrice;
    }
    public double getOriginPrice()
    {
        return _originPrice;
    }
    public int getCount()
    {
        return _count;
    }

    public void setPaymentType(String paymentType)
    {
        _paymentType = paymentType;
    }

    public String getPaymentType()
    {
        return  _paymentType;
    }

    public String getCurrency()
    {
        return _currency;
    }
    public String getSignature()
    {
        return _signature;
    }

    public String getZoneID()
    {
        return _zoneID;
    }

    public String getUserName()
    {
        return _userName;
    }

    public String getUserLv()
    {
        return _userLv;
    }

    public String getGameID()
    {
        return _gameID;
    }

    public String getPayUrl()
    {
        return _payurl;
    }
    public String getExtra()
    {
        return _extraData;
    }

    public String getServerTimestamp()
    {
        return _servertimestamp;
    }

    /**
     * Empty string when "itemindex" is absent.
     */
    public String itemIndex()
    {
        return _itemIndex;
    }

    public String getPayPluginId() {
        return _payPluginId;
    }
}
