/*
 * Plain holder for a display's state: public boolean flags plus twenty-two raw bytes, with no
 * logic beyond an empty constructor. Other code reads and writes the fields directly. Nothing here
 * links a flag to a byte or keeps the flag groups consistent, so any decoding of the raw bytes
 * into flags happens in whichever code fills the object. The fields are neither volatile nor
 * guarded, so code that shares one instance across threads must handle ordering and visibility
 * itself.
 */
package com.fentavan.can.service.data;

/**
 * There are no getters, setters or copy helpers, so a copy must be made field by field.
 */
public class HondaOdysseyDisplay {
    /**
     * Numbered flags run from 1 to 18, and no flags exist for 19 to 23.
     */
    public boolean mHonda_odyssey_1;
    public boolean mHonda_odyssey_2;
    public boolean mHonda_odyssey_3;
    public boolean mHonda_odyssey_4;
    public boolean mHonda_odyssey_5;
    public boolean mHonda_odyssey_6;
    public boolean mHonda_odyssey_7;
    public boolean mHonda_odyssey_8;
    public boolean mHonda_odyssey_9;
    public boolean mHonda_odyssey_10;
    public boolean mHonda_odyssey_11;
    public boolean mHonda_odyssey_12;
    public boolean mHonda_odyssey_13;
    public boolean mHonda_odyssey_14;
    public boolean mHonda_odyssey_15;
    public boolean mHonda_odyssey_16;
    /**
     * Number 17 is split into two flags, _1 and _2, instead of one plain flag.
     */
    public boolean mHonda_odyssey_17_1;
    public boolean mHonda_odyssey_17_2;
    public boolean mHonda_odyssey_18;
    /**
     * Number 24 is split into four flags, _1 to _4.
     */
    public boolean mHonda_odyssey_24_1;
    public boolean mHonda_odyssey_24_2;
    public boolean mHonda_odyssey_24_3;
    public boolean mHonda_odyssey_24_4;

    /**
     * Five parallel "da" groups follow, one for each suffix _1 to _5, and each holds the same 19
     * letters a through s, for 95 flags. Flags are reached only by name, with no array or index,
     * so working on a whole group means naming every field.
     */
    public boolean mHonda_odyssey_da_a_1;
    public boolean mHonda_odyssey_da_b_1;
    public boolean mHonda_odyssey_da_c_1;
    public boolean mHonda_odyssey_da_d_1;
    public boolean mHonda_odyssey_da_e_1;
    public boolean mHonda_odyssey_da_f_1;
    public boolean mHonda_odyssey_da_g_1;
    public boolean mHonda_odyssey_da_h_1;
    public boolean mHonda_odyssey_da_i_1;
    public boolean mHonda_odyssey_da_j_1;
    public boolean mHonda_odyssey_da_k_1;
    public boolean mHonda_odyssey_da_l_1;
    public boolean mHonda_odyssey_da_m_1;
    public boolean mHonda_odyssey_da_n_1;
    public boolean mHonda_odyssey_da_o_1;
    public boolean mHonda_odyssey_da_p_1;
    public boolean mHonda_odyssey_da_q_1;
    public boolean mHonda_odyssey_da_r_1;
    public boolean mHonda_odyssey_da_s_1;

    /**
     * This group uses the same 19 letters as the _1 group, in the same order, as do groups _3 to
     * _5.
     */
    public boolean mHonda_odyssey_da_a_2;
    public boolean mHonda_odyssey_da_b_2;
    public boolean mHonda_odyssey_da_c_2;
    public boolean mHonda_odyssey_da_d_2;
    public boolean mHonda_odyssey_da_e_2;
    public boolean mHonda_odyssey_da_f_2;
    public boolean mHonda_odyssey_da_g_2;
    public boolean mHonda_odyssey_da_h_2;
    public boolean mHonda_odyssey_da_i_2;
    public boolean mHonda_odyssey_da_j_2;
    public boolean mHonda_odyssey_da_k_2;
    public boolean mHonda_odyssey_da_l_2;
    public boolean mHonda_odyssey_da_m_2;
    public boolean mHonda_odyssey_da_n_2;
    public boolean mHonda_odyssey_da_o_2;
    public boolean mHonda_odyssey_da_p_2;
    public boolean mHonda_odyssey_da_q_2;
    public boolean mHonda_odyssey_da_r_2;
    public boolean mHonda_odyssey_da_s_2;

    public boolean mHonda_odyssey_da_a_3;
    public boolean mHonda_odyssey_da_b_3;
    public boolean mHonda_odyssey_da_c_3;
    public boolean mHonda_odyssey_da_d_3;
    public boolean mHonda_odyssey_da_e_3;
    public boolean mHonda_odyssey_da_f_3;
    public boolean mHonda_odyssey_da_g_3;
    public boolean mHonda_odyssey_da_h_3;
    public boolean mHonda_odyssey_da_i_3;
    public boolean mHonda_odyssey_da_j_3;
    public boolean mHonda_odyssey_da_k_3;
    public boolean mHonda_odyssey_da_l_3;
    public boolean mHonda_odyssey_da_m_3;
    public boolean mHonda_odyssey_da_n_3;
    public boolean mHonda_odyssey_da_o_3;
    public boolean mHonda_odyssey_da_p_3;
    public boolean mHonda_odyssey_da_q_3;
    public boolean mHonda_odyssey_da_r_3;
    public boolean mHonda_odyssey_da_s_3;

    public boolean mHonda_odyssey_da_a_4;
    public boolean mHonda_odyssey_da_b_4;
    public boolean mHonda_odyssey_da_c_4;
    public boolean mHonda_odyssey_da_d_4;
    public boolean mHonda_odyssey_da_e_4;
    public boolean mHonda_odyssey_da_f_4;
    public boolean mHonda_odyssey_da_g_4;
    public boolean mHonda_odyssey_da_h_4;
    public boolean mHonda_odyssey_da_i_4;
    public boolean mHonda_odyssey_da_j_4;
    public boolean mHonda_odyssey_da_k_4;
    public boolean mHonda_odyssey_da_l_4;
    public boolean mHonda_odyssey_da_m_4;
    public boolean mHonda_odyssey_da_n_4;
    public boolean mHonda_odyssey_da_o_4;
    public boolean mHonda_odyssey_da_p_4;
    public boolean mHonda_odyssey_da_q_4;
    public boolean mHonda_odyssey_da_r_4;
    public boolean mHonda_odyssey_da_s_4;

    public boolean mHonda_odyssey_da_a_5;
    public boolean mHonda_odyssey_da_b_5;
    public boolean mHonda_odyssey_da_c_5;
    public boolean mHonda_odyssey_da_d_5;
    public boolean mHonda_odyssey_da_e_5;
    public boolean mHonda_odyssey_da_f_5;
    public boolean mHonda_odyssey_da_g_5;
    public boolean mHonda_odyssey_da_h_5;
    public boolean mHonda_odyssey_da_i_5;
    public boolean mHonda_odyssey_da_j_5;
    public boolean mHonda_odyssey_da_k_5;
    public boolean mHonda_odyssey_da_l_5;
    public boolean mHonda_odyssey_da_m_5;
    public boolean mHonda_odyssey_da_n_5;
    public boolean mHonda_odyssey_da_o_5;
    public boolean mHonda_odyssey_da_p_5;
    public boolean mHonda_odyssey_da_q_5;
    public boolean mHonda_odyssey_da_r_5;
    public boolean mHonda_odyssey_da_s_5;

    /**
     * In the "xiao" flags, letters do not all carry the five suffixes: only a to d, m and o to q
     * have all of _1 through _5. Code that loops over letter and suffix by name must skip the
     * missing pairs.
     */
    public boolean mHonda_odyssey_xiao_a_1;
    public boolean mHonda_odyssey_xiao_a_2;
    public boolean mHonda_odyssey_xiao_a_3;
    public boolean mHonda_odyssey_xiao_a_4;
    public boolean mHonda_odyssey_xiao_a_5;

    public boolean mHonda_odyssey_xiao_b_1;
    public boolean mHonda_odyssey_xiao_b_2;
    public boolean mHonda_odyssey_xiao_b_3;
    public boolean mHonda_odyssey_xiao_b_4;
    public boolean mHonda_odyssey_xiao_b_5;

    public boolean mHonda_odyssey_xiao_c_1;
    public boolean mHonda_odyssey_xiao_c_2;
    public boolean mHonda_odyssey_xiao_c_3;
    public boolean mHonda_odyssey_xiao_c_4;
    public boolean mHonda_odyssey_xiao_c_5;

    public boolean mHonda_odyssey_xiao_d_1;
    public boolean mHonda_odyssey_xiao_d_2;
    public boolean mHonda_odyssey_xiao_d_3;
    public boolean mHonda_odyssey_xiao_d_4;
    public boolean mHonda_odyssey_xiao_d_5;

    /**
     * Letters e to h exist only with suffix _2.
     */
    public boolean mHonda_odyssey_xiao_e_2;
    public boolean mHonda_odyssey_xiao_f_2;
    public boolean mHonda_odyssey_xiao_g_2;
    public boolean mHonda_odyssey_xiao_h_2;

    /**
     * Letters i to l each lack suffix _4.
     */
    public boolean mHonda_odyssey_xiao_i_1;
    public boolean mHonda_odyssey_xiao_i_2;
    public boolean mHonda_odyssey_xiao_i_3;
    public boolean mHonda_odyssey_xiao_i_5;

    public boolean mHonda_odyssey_xiao_j_1;
    public boolean mHonda_odyssey_xiao_j_2;
    public boolean mHonda_odyssey_xiao_j_3;
    public boolean mHonda_odyssey_xiao_j_5;

    public boolean mHonda_odyssey_xiao_k_1;
    public boolean mHonda_odyssey_xiao_k_2;
    public boolean mHonda_odyssey_xiao_k_3;
    public boolean mHonda_odyssey_xiao_k_5;

    public boolean mHonda_odyssey_xiao_l_1;
    public boolean mHonda_odyssey_xiao_l_2;
    public boolean mHonda_odyssey_xiao_l_3;
    public boolean mHonda_odyssey_xiao_l_5;

    public boolean mHonda_odyssey_xiao_m_1;
    public boolean mHonda_odyssey_xiao_m_2;
    public boolean mHonda_odyssey_xiao_m_3;
    public boolean mHonda_odyssey_xiao_m_4;
    public boolean mHonda_odyssey_xiao_m_5;

    /**
     * Letter n lacks suffix _1.
     */
    public boolean mHonda_odyssey_xiao_n_2;
    public boolean mHonda_odyssey_xiao_n_3;
    public boolean mHonda_odyssey_xiao_n_4;
    public boolean mHonda_odyssey_xiao_n_5;

    public boolean mHonda_odyssey_xiao_o_1;
    public boolean mHonda_odyssey_xiao_o_2;
    public boolean mHonda_odyssey_xiao_o_3;
    public boolean mHonda_odyssey_xiao_o_4;
    public boolean mHonda_odyssey_xiao_o_5;

    public boolean mHonda_odyssey_xiao_p_1;
    public boolean mHonda_odyssey_xiao_p_2;
    public boolean mHonda_odyssey_xiao_p_3;
    public boolean mHonda_odyssey_xiao_p_4;
    public boolean mHonda_odyssey_xiao_p_5;

    public boolean mHonda_odyssey_xiao_q_1;
    public boolean mHonda_odyssey_xiao_q_2;
    public boolean mHonda_odyssey_xiao_q_3;
    public boolean mHonda_odyssey_xiao_q_4;
    public boolean mHonda_odyssey_xiao_q_5;

    /**
     * Letters r and s carry only suffixes _1 and _3.
     */
    public boolean mHonda_odyssey_xiao_r_1;
    public boolean mHonda_odyssey_xiao_r_3;
    public boolean mHonda_odyssey_xiao_s_1;
    public boolean mHonda_odyssey_xiao_s_3;


    /**
     * Twenty-two raw bytes, data0 to data21. Java bytes are signed, so a stored value above 127
     * reads back as negative and must be masked with 0xFF to get 0 to 255. For example, 0xC8 reads
     * as -56, and -56 & 0xFF gives 200.
     */
    public byte data0;
    public byte data1;
    public byte data2;
    public byte data3;
    public byte data4;
    public byte data5;
    public byte data6;
    public byte data7;
    public byte data8;
    public byte data9;
    public byte data10;
    public byte data11;
    public byte data12;
    public byte data13;
    public byte data14;
    public byte data15;
    public byte data16;
    public byte data17;
    public byte data18;
    public byte data19;
    public byte data20;
    public byte data21;

    /**
     * Sets nothing, so a new object starts with every flag false and every byte 0 by Java field
     * defaults until a caller fills it.
     */
    public HondaOdysseyDisplay() {}
}
