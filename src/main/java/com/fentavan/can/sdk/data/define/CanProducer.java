/*
 * Picks the CAN protocol producer and UART bitrate for the link to the CAN box, and hands out one
 * cached CanProducer for that pair. getInstance compares the requested producer and bitrate with
 * the static fields and builds a new object when either differs. The constructor writes both into
 * static fields, so every instance, old or new, reports the values of the latest construction.
 * ProtocalProducer lists each protocol with its provider key and its own bitrate. getInstance
 * takes the bitrate separately and does not check it against the enum.
 */
package com.fentavan.can.sdk.data.define;

public class CanProducer {



    /**
     * Static rather than per instance: the getters read these shared fields, so they reflect the
     * last constructor call, not the one that made this object.
     */
    static ProtocalProducer mProtocalProducer;
    /**
     * Starts at UART_BITRATE_DEFUALT, which is 0, while mProtocalProducer starts null; both stay
     * so until the first getInstance call.
     */
    static int mCanUartBitrate=CanProducer.UART_BITRATE_DEFUALT;
    static CanProducer mCanProducer;
    /**
     * 0 marks no bitrate chosen; the others are rates in bits per second, several of which the
     * enum constants use.
     */
    public static final int UART_BITRATE_DEFUALT=0;
    public static final int UART_BITRATE_300000=300000;
    public static final int UART_BITRATE_19200=19200;
    public static final int UART_BITRATE_9600=9600;
    public static final int UART_BITRATE_38400=38400;
    public static final int UART_BITRATE_115200=115200;
    public static final int UART_BITRATE_460800=460800;

    /**
     * Returns null until getInstance has run.
     */
    public ProtocalProducer getProtocalProducer() {
        return mProtocalProducer;
    }

    public int getProtocalUartBitrate() {
        return mCanUartBitrate;
    }

    /**
     * Example: getInstance(RAISE_2E, 38400) builds an instance, and repeating that call returns
     * the same one. getInstance(RAISE_2E, 19200) then builds a new one, and the first instance
     * also reports 19200.
     */
    public static CanProducer getInstance(ProtocalProducer ProtocalProducer,int uartBitrate){
        // Enum constants are single objects, so != compares identity exactly. A null producer
        // matches the unset field, so getInstance(null, 0) constructs once and then keeps
        // returning that instance.
        if(mCanProducer==null|| ProtocalProducer!=mProtocalProducer||mCanUartBitrate!=uartBitrate){
            mCanProducer=new CanProducer(ProtocalProducer,uartBitrate);
        }

        return mCanProducer;
    }

    /**
     * Package-private, so code outside this package must go through getInstance; it writes the
     * static fields, not instance fields.
     */
    CanProducer(ProtocalProducer ProtocalProducer,int uartBitrate){

        mProtocalProducer=ProtocalProducer;
        mCanUartBitrate=uartBitrate;
    }

    public enum ProtocalProducer{
        /**
         * each com Producer .CONNECT CANBOX WITH HOST
         */
        RAISE_2E("canprovider_raise_2e",UART_BITRATE_38400),
        RAISE_FD("canprovider_raise_fd",UART_BITRATE_19200),
        RAISE_CORY("canprovider_raise_cory",UART_BITRATE_19200),
        RAISE_HIPPO("canprovider_raise_hippo",UART_BITRATE_19200),
        RAISE_2CHECKSUM("canprovider_raise_2checksum",UART_BITRATE_19200),

        HIWORLD_5AA5("canprovider_hiworld_5aa5",UART_BITRATE_38400),
        HIWORLD_ALL_5AA5("canprovider_hiworld_all_5aa5",UART_BITRATE_38400),
        HIWORLD_AA55("canprovider_hiworld_aa55",UART_BITRATE_38400),
        HIWORLD_LEXUS("canprovider_hiworld_lexus",UART_BITRATE_19200),
        HIWORLD_HIPPO("canprovider_hiworld_hippo",UART_BITRATE_38400),

        SIMPLE_FD("canprovider_simple_fd",UART_BITRATE_38400),
        SIMPLE_2E("canprovider_simple_2e",UART_BITRATE_38400),
        SIMPLE_ACCORD("canprovider_simple_accord",UART_BITRATE_38400),
        SIMPLE_AUDI("canprovider_simple_audi",UART_BITRATE_38400),

        XINBUS_2E("canprovider_xinbas_2e",UART_BITRATE_38400),
        XINBUS_MAZADA("canprovider_xinbas_mazda",UART_BITRATE_38400),

        LUZHEN_2E("canprovider_luzhen_2e",UART_BITRATE_38400),
        LUZHEN_FD("canprovider_luzhen_fd",UART_BITRATE_38400),
        LUZHEN_AUDI("canprovider_luzhen_audi",UART_BITRATE_38400),

        CYTONG_2E("canprovider_cytong_2e",CanProducer.UART_BITRATE_19200),
        CYTONG_ACCORD("canprovider_cytong_accord",CanProducer.UART_BITRATE_9600),

        XIN_FEIYANG_2E("canprovider_xfeiyang_2e",UART_BITRATE_38400),
        XIN_FEIYANG_AA55("canprovider_xfeiyang_aa55",UART_BITRATE_38400),

        BINARY_2E("canprovider_binary_2e",UART_BITRATE_38400),
        BAGOO_2E("canprovider_bagoo_2e",UART_BITRATE_38400),
        DAOJUN_2E("canprovider_daojun_2e",UART_BITRATE_38400),
        OUDI_2E("canprovider_oudi_2e",UART_BITRATE_38400),
        UNION_2E("canprovider_union_2e",UART_BITRATE_38400),
        HUACHENYU_2E("canprovider_huachenyu_2e",UART_BITRATE_38400),
        HAIHANG_2E("canprovider_haihang_2e",UART_BITRATE_38400),
        HAIHANG_ROEWE("canprovider_haihang_roewe",UART_BITRATE_38400),
        ANSHENG_2E("canprovider_ansheng_2e",UART_BITRATE_38400),
        MIXUN_2E("canprovider_mixun_2e",UART_BITRATE_38400),
        BASHIDA_2E("canprovider_bashida_2e",UART_BITRATE_38400),
        RAISEWEI_2E("canprovider_ruiwei_2e",UART_BITRATE_38400),
        XINSHIY_5AA5("canprovider_xinshiy_5aa5",UART_BITRATE_38400),
        ZHIQIXIN_AA55("canprovider_zhiqixin_aa55",UART_BITRATE_38400),
        JIEYOU("canprovider_jieyou",UART_BITRATE_38400),
        SHIMENG_2E("canprovider_shimeng_2e",UART_BITRATE_19200),
        MEITU_2E("canprovider_meitu_2e",UART_BITRATE_38400),
        TIANYI("canprovider_tianyi",UART_BITRATE_38400),
        XINCHI_2E("canprovider_xinchi_2e",UART_BITRATE_38400),
        TIANCHENG_AA("canprovider_tiancheng_aa",CanProducer.UART_BITRATE_9600),

        CHESHIJIE_2E("canprovider_cheshijie_2e",UART_BITRATE_38400),

        HENGRUIXING_2E("canprovider_hengruixing_2e",UART_BITRATE_38400),

        WANGYONG_5AA5("canprovider_wangyong",UART_BITRATE_38400),
        MINGDAO_2E("canprovider_mingdao",UART_BITRATE_38400),

        BAGOO_360_2E("canprovider_bagoo",UART_BITRATE_19200),

        XUXIN_RADAR_2E("canprovider_xuxin_2e",UART_BITRATE_38400),



        NWD_4MCU("canprovider_nwd_4mcu",UART_BITRATE_38400), //nwd 普通四路canbox

        NWD_4COM("canprovider_nwd_4com",UART_BITRATE_38400), //nwd 普通四路canbox

        /**
         * The last two constants share the same provider key and differ only in bitrate, 38400
         * against 19200, so the key alone does not identify a constant.
         */
        NWD_4COM_4CAR_M20("canprovider_nwd_4com",UART_BITRATE_19200);  //马自达 属于单独波特率的canbox

        /**
         * Enum constructors are implicitly private; each constant stores its key and bitrate here,
         * and the getters below return them.
         */
        private ProtocalProducer(String canProviderKey,int canUartBitrate){
            this.canProviderKey=canProviderKey;
            this.canUartBitrate=canUartBitrate;
        }
        String canProviderKey;
        int canUartBitrate;
        public String getCanProviderKey() {
            return canProviderKey;
        }
        public int getCanUartBitrate() {
            return canUartBitrate;
        }
    }

}
