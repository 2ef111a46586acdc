/*
 * Defines a fixed set of enum constants, each with an integer id and a text label, and exposes
 * them through the ActorOwner interface via getLabel and getId. A caller that holds only a label
 * turns it back into a constant with findByLabel. That method walks values() in declaration order
 * and returns the first exact, case-sensitive match, or null. Ids are stored apart from the enum's
 * ordinal, so inserting or reordering constants changes ordinal() but not getId(). For most
 * constants the label repeats the constant's name, but for some it does not, so findByLabel and
 * valueOf are not interchangeable. getStep returns 1 whatever the constant.
 */
package app.blocks;

import app.owner.ActorOwner;

// Block types, each with a numeric id and the label used to look it up.
public enum BlockType implements ActorOwner {
     
    /**
     * Ids come from the first constructor argument and do not follow the digits in a name: DESER7
     * gets id 0, while DESER1, declared later, gets id 7. Code that needs the number must call
     * getId rather than parse name() or the label. The id is also separate from ordinal(), which
     * Java assigns from declaration position alone. Inserting a constant above this one would
     * shift its ordinal while its id stayed 0.
     */
    DESER7(0,"DESER7"),
    
    DESER8(1,"DESER8"),
   
    DESER9(2,"DESER9"),
    
    DESER3(3,"DESER3"),
    
    DESER4(4,"DESER4"),
    
    DESER5(5,"DESER5"),
    
    DESER6(6,"DESER6"),
     
    DESER1(7,"DESER1"),
    
    DG2(8,"DG2"),
    
    DESER2(9,"DESER2"),
    
    DG1(10,"DG1"),
    
    DG4(11,"DG4"),
    
    VILX121(12,"VILX121"),
    
    DG3(13,"DG3"),
    
    VILX120(14,"VILX120"),
    
    DG6(15,"DG6"),
    
    VILX123(16,"VILX123"),
    
    DG5(17,"DG5"),
    
    VILX122(18,"VILX122"),
    
    DG8(19,"DG8"),
    
    VILX125(20,"VILX125"),
    
    DG7(21,"DG7"),
    
    VILX124(22,"VILX124"),
    
    DG9(23,"DG9"),
    
    DELV1(24,"DELV1"),
    
    DELV2(25,"DELV2"),
    
    /**
     * Here the label equals the name, so findByLabel("WATER") and valueOf("WATER") both yield this
     * constant with id 26. The two lookups part ways only where a label differs from its name, and
     * for unknown text findByLabel returns null where valueOf throws IllegalArgumentException.
     */
    WATER(26,"WATER"),

    VILX89(27,"VILX89"),
    
    DGSTATUE(28,"DGSTATUE"),
    
    VILX93(29,"VILX93"),
        
    VILX92(30,"VILX92"),
     
    VILX95(31,"VILX95"),
    
    VIX18(32, "VIX18"),
    
    VILX94(33,"VILX94"),
    
    VIX19(34, "VIX19"),
    
    VILX97(35,"VILX97"),
    
    VIX16(36, "VIX16"),
    
    VILX96(37,"VILX96"),
               
    VIX17(38, "VIX17"),
    
    VILX99(39,"VILX99"),
    
    VIX14(40, "VIX14"),
    
    VILX98(41,"VILX98"),
    
    VIX15(42, "VIX15"),

    VIX12(43, "VIX12"),

    VIX13(44, "VIX13"),
    
    FAR1(45, "FAR1"),
    
    VIX10(46, "VIX10"),
    
    FAR2(47, "FAR2"),
    
    VIX11(48, "VIX11"),

    VILX91(49,"VILX91"),
    
    VILX90(50,"VILX90"),
    
    VILX9(51,"VILX9"),
    
    /**
     * The label is not the constant's name. findByLabel("DESER30X4") returns this constant, whose
     * getId is 52. findByLabel("DESERX304") returns null, and valueOf("DESER30X4") throws. Text
     * produced from name() therefore does not round-trip through findByLabel for this constant;
     * only text produced from getLabel does.
     */
    DESERX304(52,"DESER30X4"),
    
    VILX7(53,"VILX7"),
    
    VILX8(54,"VILX8"),
    
    VILX5(55,"VILX5"),
    
    VILX79(56,"VILX79"),
    
    VILX6(57,"VILX6"),
    
    VILX78(58,"VILX78"),

    VILX3(59,"VILX3"),
    
    /**
     * Same split as DESERX304: the lookup key is "DESER30X2", which yields id 60, while the name
     * text "DESERX302" finds nothing.
     */
    DESERX302(60,"DESER30X2"),
    
    VILX4(61,"VILX4"),
    
    VILX1(62,"VILX1"),
    
    VILX2(63,"VILX2"),
    
    VILX82(64,"VILX82"),
    
    ICEG1(65,"ICEG1"),
    
    VILX81(66,"VILX81"),
    
    ICEG2(67,"ICEG2"),
    
    VILX101(68,"VILX101"),
    
    VILX84(69,"VILX84"),
    
    ICEG3(70,"ICEG3"),
    
    VILX100(71,"VILX100"),
    
    VILX83(72,"VILX83"),
    
    VILX103(73,"VILX103"),
    
    VILX86(74,"VILX86"),
    
    VILX102(75,"VILX102"),
    
    VILX85(76,"VILX85"),
    
    VILX105(77,"VILX105"),
    
    VILX88(78,"VILX88"),
    
    VILX104(79,"VILX104"),
    
    VILX87(80,"VILX87"),
    
    ICEG8(81,"ICEG8"),
    
    VILX107(82,"VILX107"),
    
    ICEG9(83,"ICEG9"),
    
    VILX106(84,"VILX106"),
    
    VILX109(85,"VILX109"),
    
    VILX108(86,"VILX108"),
    
    ICEG4(87,"ICEG4"),
    
    ICEG5(88,"ICEG5"),
    
    ICEG6(89,"ICEG6"),
    
    VILX80(90,"VILX80"),
    
    ICEG7(91,"ICEG7"),
    
    VILX68(92,"VILX68"), 
    
    VILX67(93,"VILX67"), 
    
    VILX69(94,"VILX69"),
    
    VILX110(95,"VILX110"),
    
    VILX71(96,"VILX71"),
    
    VILX70(97,"VILX70"),
    
    VILX112(98,"VILX112"),
    
    VILX73(99,"VILX73"),
    
    VILX111(100,"VILX111"),
    
    VILX72(101,"VILX72"),
    
    VILX114(102,"VILX114"),
    
    VILX75(103,"VILX75"),
    
    VILX113(104,"VILX113"),
    
    VILX74(105,"VILX74"),
    
    VILX116(106,"VILX116"),
    
    VILX77(107,"VILX77"),
    
    VILX115(108,"VILX115"),
    
    VILX76(109,"VILX76"),
    
    VILX118(110,"VILX118"),
    
    VILX117(111,"VILX117"),
    
    VILX119(112,"VILX119"),
    
    PLACAS12(113,"PLACAS12"),
    
    PLACAS11(114,"PLACAS11"),
    
    PLACAS14(115,"PLACAS14"),
    
    PLACAS13(116,"PLACAS13"),
    
    PLACAS16(117,"PLACAS16"),
    
    PLACAS15(118,"PLACAS15"),
    
    PLACAS18(119,"PLACAS18"),
    
    EN20(120,"EN20"),
    
    PLACAS17(121, "PLACAS17"),
    
    EN21(122,"EN21"),
    
    VILX57(123, "VILX57"),
    
    EN22(124,"EN22"),
    
    PLACAS19(125,"PLACAS19"),
    
    VILX56(126,"VILX56"),
    
    EN23(127,"EN23"),
    
    VILX59(128,"VILX59"),
    
    EN24(129,"EN24"),
    
    VILX58(130,"VILX58"), 
            
    EN25(131,"EN25"),
    
    EN26(132,"EN26"),
    
    EN27(133,"EN27"),
    
    EN28(134,"EN28"),
    
    EN29(135,"EN29"),
    
    VILX60(136,"VILX60"),
    
    VILX62(137,"VILX62"),
    
    VILX61(138,"VILX61"),
    
    VILX64(139,"VILX64"),
    
    VILX63(140,"VILX63"),
    
    VILX66(141,"VILX66"),
    
    VILX65(142,"VILX65"),
    
    BRICKA1(143,"BRICKA1"),
    
    PLACAS10(144,"PLACAS10"),
    
    BRICKA2(145,"BRICKA2"),
    
    BRICKA3(146,"BRICKA3"),
    
    EN10(147,"EN10"),
    
    VILX46(148,"VILX46"),
    
    EN11(149,"EN11"),
    
    VILX45(150,"VILX45"),
    
    EN12(151,"EN12"),
    
    VILX48(152,"VILX48"),
    
    EN13(153,"EN13"),
    
    SHOOTERYELOW(154,"SHOOTERYELOW"),
    
    VILX47(155,"VILX47"),
    
    EN14(156,"EN14"),
    
    EN15(157,"EN15"),
    
    VILX49(158,"VILX49"),
    
    EN16(159,"EN16"),
    
    EN17(160,"EN17"),
    
    EN18(161,"EN18"),
    
    EN19(162,"EN19"),
    
    VILX51(163, "VILX51"), 
    
    VILX50(164, "VILX50"),
    
    VILX53(165, "VILX53"),
    
    VILX52(166, "VILX52"),
    
    VILX55(167, "VILX55"),
    
    VILX54(168, "VILX54"),
    
    VILX35(169, "VILX35"), 
    
    VILX34(170, "VILX34"),
    
    /**
     * findByLabel needs "ICE11DOUBLE" to reach this constant, id 171. Passing the name ICEDOUBLE11
     * as a label returns null, because the comparison is String.equals on the whole text.
     */
    ICEDOUBLE11(171, "ICE11DOUBLE"),
    
    VILX37(172, "VILX37"),
    
    VILX36(173, "VILX36"), 
    
    VILX39(174, "VILX39"),
    
    VILX38(175, "VILX38"), 
    
    WST105(176, "WST105"),
    
    WST106(177, "WST106"),
    
    VILX40(178, "VILX40"),
    
    WST103(179, "WST103"),
    
    WST104(180, "WST104"),
    
    VILX42(181, "VILX42"),
    
    WST101(182, "WST101"),
    
    VILX41(183, "VILX41"),
    
    WST102(184, "WST102"),
    
    VILX44(185, "VILX44"),
    
    VILX43(186, "VILX43"),
    
    WST100(187, "WST100"),
    
    EN30(188,"EN30"),
    
    EN31(189,"EN31"),
    
    EN32(190,"EN32"),
    
    VILX24(191,"VILX24"),
    
    VILX23(192,"VILX23"),
    
    VILX26(193,"VILX26"),
    
    VILX25(194,"VILX25"),
    
    VILX28(195,"VILX28"),
    
    VILX27(196, "VILX27"),
    
    VILX29(197, "VILX29"),
    
    VILX31(198, "VILX31"),
    
    VILX30(199, "VILX30"),
    
    VILX33(200, "VILX33"),
    
    VILX32(201, "VILX32"),
    
    ENCA12(202, "ENCA12"),
    
    ENCA13(203, "ENCA13"),
    
    PL19(204,"PL19"),
    
    ENCA14(205, "ENCA14"),
    
    ENCA15(206, "ENCA15"),
    
    ENCA16(207, "ENCA16"),
    
    PL16(208,"PL16"),
    
    ENCA17(209, "ENCA17"),
    
    DESER20(210,"DESER20"),
    
    PL15(211,"PL15"),
    
    ENCA18(212, "ENCA18"),
    
    DESER21(213,"DESER21"),
    
    PL18(214,"PL18"),
    
    ENCA19(215, "ENCA19"),
    
    DESER22(216,"DESER22"),
    
    PL17(217,"PL17"),
    
    ENCA10(218, "ENCA10"),
    
    ENCA11(219, "ENCA11"),
    
    WOBA1(220, "WOBA1"),
    
    WOBA2(221, "WOBA2"),
    
    FOGO9(222,"FOGO9"),
    
    DESER12(223,"DESER12"),
    
    PL23(224,"PL23"),
    
    FOGO8(225,"FOGO8"),
    
    DESER13(226,"DESER13"),
    
    PL22(227,"PL22"),
    
    FOGO7(228,"FOGO7"),
    
    DESER14(229,"DESER14"),
    
    PL25(230,"PL25"),
    
    FOGO6(231,"FOGO6"),
    
    DESER15(232,"DESER15"),
    
    PL24(233,"PL24"),
    
    FOGO5(234,"FOGO5"),
    
    DESER16(235,"DESER16"),
    
    FOGO4(236,"FOGO4"),
    
    DESER17(237,"DESER17"),
    
    FOGO3(238,"FOGO3"),
    
    DESER18(239,"DESER18"),
    
    PL21(240,"PL21"),
    
    FOGO2(241,"FOGO2"),
    
    DESER19(242,"DESER19"),
    
    PL20(243,"PL20"),
    
    FOGO1(244,"FOGO1"),
    
    VALEY1(245,"VALEY1"),
    
    DESER30(246,"DESER30"),
    
    DESER31(247,"DESER31"),
    
    DESER32(248,"DESER32"),
    
    DESER33(249,"DESER33"),
    
    DPC(250,"DPC"),
    
    DESER23(251,"DESER23"),
    
    PL12(252,"PL12"),
    
    DESER24(253,"DESER24"),
    
    PL11(254,"PL11"),
    
    DESER25(255,"DESER25"),
    
    PL14(256,"PL14"),
    
    DESER26(257,"DESER26"),
    
    PL13(258,"PL13"),        
    
    DESER27(259,"DESER27"),
    
    LANTERNGR(260,"LANTERNGR"),
    
    DESER28(261,"DESER28"),
    
    DESER29(262,"DESER29"),
    
    PL10(263,"PL10"),        
    
    DPL(264,"DPL"),
    
    DESER40(265,"DESER40"),
    
    DESER41(266,"DESER41"),
    
    DESER42(267,"DESER42"),
    
    DESER43(268,"DESER43"),
    
    DESER44(269,"DESER44"),
    
    DESER34(270,"DESER34"),
    
    DESER35(271,"DESER35"),
    
    DESER36(272,"DESER36"),
    
    DESER37(273,"DESER37"),
    
    DESER38(274,"DESER38"),
    
    DESER39(275,"DESER39"),
    
    ENCA23(276, "ENCA23"),
    
    DESER50(277,"DESER50"),
    
    BMM(278,"BMM"),
    
    DESER51(279,"DESER51"),
    
    ICESPAIKES(280,"ICESPAIKES"),
    
    PL27(281,"PL27"),
    
    DESER52(282,"DESER52"),
    
    PL26(283,"PL26"),
    
    DESER53(284,"DESER53"),
    
    PL29(285,"PL29"),
    
    PL28(286,"PL28"),                
    
    ENCA20(287, "ENCA20"),
    
    ENCA21(288, "ENCA21"),
    
    ENCA22(289, "ENCA22"),
    
    DESER45(290,"DESER45"),
    
    DESER46(291,"DESER46"),
    
    DESER47(292,"DESER47"),
    
    DESER48(293,"DESER48"),
    
    PL30(294,"PL30"),
    
    DESER49(295,"DESER49"),
    
    PL31(296,"PL31"),
    
    FENCEDU(297,"FENCEDU"),
    
    /**
     * The label "TREE2X" differs from the name TREEX2, so label lookups must use the label form:
     * findByLabel("TREE2X") returns this constant with id 298.
     */
    TREEX2(298,"TREE2X"),
    
    BNN(299,"BNN"),
    
    EVENT(300,"EVENT"),
    
    VIX49(301,"VIX49"),
    
    VIX47(302,"VIX47"),
    
    VIX48(303,"VIX48"),
    
    VIX45(304,"VIX45"),
    
    VIX46(305,"VIX46"),
    
    VIX43(306,"VIX43"),
    
    VIX44(307,"VIX44"),
    
    VIX41(308,"VIX41"),
    
    VIX42(309,"VIX42"),
    
    /**
     * Its label "TREE1X" follows the same pattern as TREEX2's label, not the pattern of its name.
     * findByLabel("TREE1X") gives id 310, and findByLabel("TREEX1") gives null.
     */
    TREEX1(310,"TREE1X"),
    
    VIX40(311,"VIX40"),
    
    ICEFENCE(312, "ICEFENCE"),
    
    VIX54(313,"VIX54"),
    
    VIX55(314,"VIX55"),
    
    VIX52(315,"VIX52"),
    
    VIX53(316,"VIX53"),
    
    VIX50(317,"VIX50"),
    
    VIX51(318,"VIX51"),
    
    ROCK1(319,"ROCK1"),
    
    ROCK2(320,"ROCK2"),
    
    ROCK3(321,"ROCK3"),
    
    ROCK4(322,"ROCK4"),
    
    TORN(323,"TORN"),
    
    VIX29(324,"VIX29"),
    
    VIX27(325,"VIX27"),
    
    VIX28(326,"VIX28"),
    
    VIX25(327,"VIX25"),
    
    VIX26(328,"VIX26"),
    
    ROCK5(329,"ROCK5"),
    
    VIX23(330,"VIX23"),
    
    ROCK6(331,"ROCK6"),
    
    MUSH(332,"MUSH"),
    
    VIX24(333,"VIX24"),
    
    ROCK7(334,"ROCK7"),
    
    VIX21(335,"VIX21"),
    
    ROCK8(336,"ROCK8"),
    
    VIX22(337,"VIX22"),
    
    VIX20(338,"VIX20"),
    
    ICEBA1(339,"ICEBA1"),
    
    DESER10(340,"DESER10"),
    
    DESER11(341,"DESER11"),
    
    ICEBA2(342,"ICEBA2"),
    
    DG19(343,"DG19"),
    
    VIX38(344,"VIX38"),
    
    DG18(345,"DG18"),
    
    VIX39(346,"VIX39"),
    
    DG17(347,"DG17"),
    
    VIX36(348,"VIX36"),
    
    DG16(349,"DG16"),
    
    VIX37(350,"VIX37"),
    
    DG15(351,"DG15"),
    
    VIX34(352,"VIX34"),
    
    DG14(353,"DG14"),
    
    VIX35(354,"VIX35"),
    
    DG13(355,"DG13"),
    
    VIX32(356,"VIX32"),
    
    DG12(357,"DG12"),
    
    VIX33(358,"VIX33"),
    
    DG11(359,"DG11"),
    
    VIX30(360,"VIX30"),
    
    DG10(361,"DG10"),
    
    VIX31(362,"VIX31"),
    
    FOGO60(363,"FOGO60"),
    
    STUMP(364,"STUMP"),
    
    DESLA37(365,"DESLA37"),
    
    DESLA36(366,"DESLA36"),
    
    DESLA35(367,"DESLA35"),
    
    DESLA34(368,"DESLA34"),
    
    DG29(369,"DG29"),
    
    DESLA39(370,"DESLA39"),
    
    DG28(371,"DG28"),
    
    DESLA38(372,"DESLA38"),
    
    DG27(373,"DG27"),
    
    DG26(374,"DG26"),
    
    DG25(375,"DG25"),
    
    DG24(376,"DG24"),
    
    DG23(377,"DG23"),
    
    DESLA33(378,"DESLA33"),
    
    DG22(379,"DG22"),
    
    DESLA32(380,"DESLA32"),
    
    DG21(381,"DG21"),
    
    DESLA31(382,"DESLA31"),
    
    DG20(383,"DG20"),
    
    DESLA30(384,"DESLA30"),
    
    DG40(385,"DG40"),
    
    FOGO51(386,"FOGO51"),
    
    FOGO50(387,"FOGO50"),
    
    FOGO53(388,"FOGO53"),
    
    FOGO52(389,"FOGO52"),
    
    DESLA48(390,"DESLA48"),
    
    DESLA47(391,"DESLA47"),
    
    DESLA46(392,"DESLA46"),
    
    DESLA45(393,"DESLA45"),
    
    DG39(394,"DG39"),
    
    DESLA49(395,"DESLA49"),
    
    DG38(396,"DG38"),
    
    DESLA40(397,"DESLA40"),
    
    DG37(398,"DG37"),
    
    FOGO59(399,"FOGO59"),
    
    DG36(400,"DG36"),

    ICEG10(401,"ICEG10"),
    
    FOGO58(402,"FOGO58"),
    
    DG35(403,"DG35"),
    
    DG34(404,"DG34"),
    
    DESLA44(405,"DESLA44"),
    
    DG33(406,"DG33"),

    ICEG13(407,"ICEG13"),
    
    FOGO55(408,"FOGO55"),
    
    DESLA43(409,"DESLA43"),
    
    DG32(410,"DG32"),

    FOGO54(411,"FOGO54"),
    
    DESLA42(412,"DESLA42"),
    
    DG31(413,"DG31"),

    ICEG11(414,"ICEG11"),

    FOGO57(415,"FOGO57"),
    
    DESLA41(416,"DESLA41"),
    
    DG30(417,"DG30"),
    
    ICEG12(418,"ICEG12"),

    FOGO56(419,"FOGO56"),
    
    DG51(420,"DG51"),
    
    FOGO40(421,"FOGO40"),
    
    DG50(422,"DG50"),
    
    FOGO42(423,"FOGO42"),
    
    FOGO41(424,"FOGO41"),
            
    /**
     * The label "DESER25TI" returns this constant with id 425. DESER25 keeps the separate label
     * "DESER25" and id 255, and findByLabel("DESER25") returns DESER25 only, because a label that
     * merely starts with the given text is not a match.
     */
    DESERTI25(425,"DESER25TI"),
    
    SW1(426,"SW1"),
    
    SW3(427,"SW3"),
    
    SW2(428,"SW2"),
    
    SW5(429,"SW5"),   
    
    SW4(430,"SW4"),
    
    SW7(431,"SW7"),
    
    SW6(432,"SW6"),
    
    SW9(433,"SW9"),
    
    SW8(434,"SW8"),
    
    DG49(435,"DG49"),
    
    DESLA51(436,"DESLA51"),
    
    DG48(437,"DG48"),
    
    FOGO48(438,"FOGO48"),
    
    DESLA50(439,"DESLA50"),
    
    DG47(440,"DG47"),
    
    FOGO47(441,"FOGO47"),
    
    DG46(442,"DG46"),
    
    DG45(443,"DG45"),
    
    FOGO49(444,"FOGO49"),
    
    DG44(445,"DG44"),
    
    FOGO44(446,"FOGO44"),
    
    DESLA54(447, "DESLA54"),
    
    DG43(448,"DG43"),
    
    FOGO43(449,"FOGO43"),
    
    DESLA53(450,"DESLA53"),
    
    DG42(451,"DG42"),
    
    FOGO46(452,"FOGO46"),
    
    DESLA52(453, "DESLA52"),
    
    DG41(454,"DG41"),
    
    FOGO45(455,"FOGO45"),
    
    FOGO31(456,"FOGO31"),
    
    FOGO30(457,"FOGO30"),
    
    ADICIONAL3(458, "ADICIONAL3"),
    
    FOGO37(459,"FOGO37"), 
    
    DESLA61(460, "DESLA61"),
    
    FOGO36(461,"FOGO36"), 
    
    DESLA60(462, "DESLA60"),
    
    FOGO39(463,"FOGO39"), 
    
    FOGO38(464,"FOGO38"), 
    
    FOGO33(465,"FOGO33"),
    
    FOGO32(466,"FOGO32"),
    
    DG53(467,"DG53"),
    
    FOGO35(468,"FOGO35"), 
    
    DG52(469,"DG52"),
    
    FOGO34(470,"FOGO34"), 
    
    FOGO20(471,"FOGO20"),
    
    FOGO29(472,"FOGO29"),
    
    FOGO26(473,"FOGO26"),
    
    FOGO25(474,"FOGO25"),
    
    FOGO28(475,"FOGO28"),
    
    FADES3(476,"FADES3"),
    
    FOGO27(477,"FOGO27"),
    
    FOGO22(478,"FOGO22"),
    
    FOGO21(479,"FOGO21"),
    
    FOGO24(480,"FOGO24"),
    
    FOGO23(481,"FOGO23"),
    
    GDG10(482,"GDG10"),
    
    ICESPAIKES2(483,"ICESPAIKES2"),
    
    GDG11(484,"GDG11"),
    
    GDG12(485,"GDG12"),
    
    GDG13(486,"GDG13"),
    
    FOGO19(487, "FOGO19"),
    
    FOGO18(488, "FOGO18"),
    
    FOGO15(489, "FOGO15"),
    
    FOGO14(490, "FOGO14"),
    
    FOGO17(491, "FOGO17"),
    
    FOGO16(492, "FOGO16"),
    
    FOGO11(493, "FOGO11"),
    
    FOGO10(494, "FOGO10"),
    
    FOGO13(495, "FOGO13"),
    
    FOGO12(496, "FOGO12"),
    
    DESLA15(497, "DESLA15"),
    
    DESLA14(498, "DESLA14"),
    
    DESLA13(499, "DESLA13"),
    
    DESLA12(500, "DESLA12"),
    
    DESLA19(501, "DESLA19"),
    
    DESLA18(502, "DESLA18"),
    
    DESLA17(503, "DESLA17"),
    
    DESLA16(504, "DESLA16"),

    QWA(505,"QWA"),
    
    DESLA11(506, "DESLA11"),
    
    DESLA10(507, "DESLA10"),
    
    QWE(508,"QWE"),
    
    /**
     * PLANKBROWN, declared further down, also uses the label "BROWN". findByLabel scans in
     * declaration order and returns on the first equal label, so the text "BROWN" resolves to this
     * constant with id 509.
     */
    BROWN(509,"BROWN"), 
    
    QWD(510,"QWD"),
    
    CAR3(511,"CAR3"), 
    
    QWF(512,"QWF"),
    
    CAR2(513,"CAR2"), 
    
    CAR1(514,"CAR1"), 
    
    QWS(515,"QWS"), 
    
    QWR(516,"QWR"), 
    
    DESLA26(517, "DESLA26"),
    
    DESLA25(518, "DESLA25"),
    
    LAV2(519, "LAV2"),
    
    DESLA24(520, "DESLA24"),
    
    LAV1(521, "LAV1"),
    
    DESLA23(522, "DESLA23"),
    
    DESLA29(523, "DESLA29"),
    
    DESLA28(524, "DESLA28"),
    
    DESLA27(525, "DESLA27"),    
    
    DECO3(526, "DECO3"),
    
    /**
     * The label "GDG2X" places the X after the digit, and findByLabel("GDG2X") gives id 527. GDG2
     * has its own label "GDG2" and id 922; because matching is exact, the two never answer for
     * each other.
     */
    GDGX2(527, "GDG2X"),
                
    DECO1(528, "DECO1"),
    
    DECO2(529, "DECO2"),
    
    DESLA22(530, "DESLA22"),
    
    DESLA21(531, "DESLA21"),
    
    DESLA20(532, "DESLA20"),
    
    CAS2(533, "CAS2"),
    
    ICEBOX(534, "ICEBOX"),
    
    CAS1(535, "CAS1"),
    
    VILX13(536, "VILX13"),
    
    VILX12(537, "VILX12"),
    
    VILX15(538, "VILX15"),

    VILX14(539, "VILX14"),
    
    VILX17(540, "VILX17"),

    VILX16(541, "VILX16"),    
    
    VILX19(542, "VILX19"),
    
    WST118(543, "WST118"),
    
    VILX18(544, "VILX18"),
    
    WST119(545, "WST119"),
    
    VILX20(546, "VILX20"),
    
    VILX22(547, "VILX22"),
    
    WST121(548, "WST121"),
               
    VILX21(549, "VILX21"),
    
    WST122(550, "WST122"),
    
    WST120(551, "WST120"),
    
    CAR9(552, "CAR9"),
    
    CAR8(553, "CAR8"),
    
    CAR7(554, "CAR7"),
    
    CAR6(555, "CAR6"),
    
    CAR5(556, "CAR5"),
    
    CAR4(557, "CAR4"),
    
    VILJUN(558, "VILJUN"),
    
    /**
     * The label "DESER21X2" (id 559) and DESERX214's "DESER21X4" (id 561) are both distinct from
     * DESER21's label "DESER21" (id 213). A lookup of any one of them never returns another, since
     * equals compares the full strings.
     */
    DESERX212(559,"DESER21X2"),
    
    /**
     * The label is "GDG4X", id 560; the name text "GDGX4" finds nothing through findByLabel.
     */
    GDGX4(560, "GDG4X"),
    
    DESERX214(561,"DESER21X4"),
    
    SEWER1(562, "SEWER1"),
    
    WST109(563, "WST109"),
    
    WST107(564, "WST107"),
    
    WST108(565, "WST108"),
    
    PLACAS6(566, "PLACAS6"),
    
    WST116(567, "WST116"),
    
    PLACAS7(568, "PLACAS7"),
    
    WST117(569, "WST117"),
    
    PLACAS4(570, "PLACAS4"),
    
    WST114(571, "WST114"),
    
    PLACAS5(572, "PLACAS5"),
    
    MUSHBLUE(573, "MUSHBLUE"),
    
    WST115(574, "WST115"),
    
    PLACAS2(575, "PLACAS2"),
    
    WST112(576, "WST112"),
    
    PLACAS3(577, "PLACAS3"),
    
    WST113(578, "WST113"),
    
    VILX11(579, "VILX11"),
    
    WST110(580, "WST110"),
    
    PLACAS1(581, "PLACAS1"),
    
    VILX10(582, "VILX10"),
    
    WST111(583, "WST111"),
    
    PLACAS8(584, "PLACAS8"),
    
    PLACAS9(585, "PLACAS9"),
    
    VL24(586, "VL24"),
    
    VL25(587, "VL25"),
    
    /**
     * The label "GDG6F" maps to id 588, while GDG6 answers to "GDG6" with id 927. Letters after
     * the digits take part in the exact comparison.
     */
    GDGF6(588, "GDG6F"),
    
    VL26(589, "VL26"),
    
    VL27(590, "VL27"),
    
    VL28(591, "VL28"),
    
    VL29(592, "VL29"),
    
    SEWER2(593, "SEWER2"),
    
    PLACAS30(594, "PLACAS30"),
    
    VL20(595, "VL20"),
    
    VL21(596, "VL21"),
    
    VL22(597, "VL22"),
    
    VL23(598, "VL23"),
    
    PLACAS23(599, "PLACAS23"),
    
    PLACAS22(600, "PLACAS22"),
    
    PLACAS25(601, "PLACAS25"),
    
    PLACAS24(602, "PLACAS24"),
    
    PLACAS27(603, "PLACAS27"),
    
    PLACAS26(604, "PLACAS26"),
    
    PLACAS29(605, "PLACAS29"),
    
    PLACAS28(606, "PLACAS28"),
    
    DGLADDER(607, "DGLADDER"),
    
    VL13(608, "VL13"),
    
    VL14(609, "VL14"),
    
    VL15(610, "VL15"),
    
    VL16(611, "VL16"),
    
    VL17(612, "VL17"),
    
    VL18(613, "VL18"),
    
    VL19(614, "VL19"),
    
    VL10(615, "VL10"),
    
    PLACAS21(616, "PLACAS21"),
    
    VL11(617, "VL11"),
    
    PLACAS20(618, "PLACAS20"),
    
    VL12(619, "VL12"),
    
    CO19(620, "CO19"),
    
    CO18(621, "CO18"),
    
    CO17(622, "CO17"),
    
    CO16(623, "CO16"),
    
    CO15(624, "CO15"),

    CO14(625, "CO14"),
    
    VL46(626, "VL46"),
                  
    CO13(627, "CO13"),
    
    VL47(628, "VL47"),
        
    CO12(629, "CO12"),
    
    VL48(630, "VL48"),
    
    CO11(631, "CO11"),
    
    VL49(632, "VL49"),
    
    CO10(633, "CO10"),
    
    VL40(634, "VL40"),
    
    VL41(635, "VL41"),
    
    VL42(636, "VL42"),
    
    MUD(637, "MUD"),
    
    VL43(638, "VL43"),
    
    VL44(639, "VL44"),
    
    VL45(640, "VL45"),
    
    VALEY(641, "VALEY"),
    
    VL35(642, "VL35"),
    
    VL36(643, "VL36"),
    
    CO23(644, "CO23"),
    
    VL37(645, "VL37"),
    
    CO22(646, "CO22"),
    
    VL38(647, "VL38"),
    
    CO21(648, "CO21"),
    
    VL39(649, "VL39"),
    
    CO20(650, "CO20"),
    
    VL30(651, "VL30"),
    
    VL31(652, "VL31"),
    
    VL32(653, "VL32"),
    
    VL33(654, "VL33"),
    
    VL34(655, "VL34"),
    
    YELOWBAT(656, "YELOWBAT"),
    
    VL60(657, "VL60"),
    
    WEDE122(658, "WEDE122"),
    
    VL61(659, "VL61"),
    
    WEDE123(660, "WEDE123"),
        
    WEDE120(661, "WEDE120"),
    
    WEDE121(662, "WEDE121"),
    
    WEDE124(663, "WEDE124"),
    
    WEDE125(664, "WEDE125"),
    
    TIMER(665, "TIMER"),
    
    VL57(666, "VL57"),
    
    VL58(667, "VL58"),
    
    VL59(668, "VL59"),
    
    BACKDGX(669, "BACKDGX"),
    
    VL50(670, "VL50"),
    
    VL51(671, "VL51"),
    
    VL52(672, "VL52"),
    
    VL53(673, "VL53"),
    
    VL54(674, "VL54"),
    
    VL55(675, "VL55"),
    
    VL56(676, "VL56"),
    
    ICEBARREL(677, "ICEBARREL"),
    
    WEDE108(678, "WEDE108"),
    
    /**
     * The label "ICEG2DOUBLE" gives id 679. It is separate from ICEG2, whose label "ICEG2" gives
     * id 67.
     */
    ICEGDOUBLE2(679, "ICEG2DOUBLE"),
    
    WEDE109(680, "WEDE109"),
    
    WEDE106(681, "WEDE106"),
    
    WEDE107(682, "WEDE107"),
    
    WEDE100(683, "WEDE100"),
    
    WEDE101(684, "WEDE101"),
    
    WEDE104(685, "WEDE104"),
    
    WEDE105(686, "WEDE105"),
    
    WEDE102(687, "WEDE102"),
    
    WEDE103(688, "WEDE103"),
    
    WEDE119(689, "WEDE119"),
    
    WEDE117(690, "WEDE117"),
    
    WEDE118(691, "WEDE118"),
    
    WEDE111(692, "WEDE111"),
    
    WEDE112(693, "WEDE112"),
    
    VL1(694, "VL1"),
    
    WEDE110(695, "WEDE110"),
    
    FORESTL2(696, "FORESTL2"),
    
    VL3(697, "VL3"),
    
    WEDE115(698, "WEDE115"),
    
    FORESTL1(699, "FORESTL1"),
    
    VL2(700, "VL2"),
    
    WEDE116(701, "WEDE116"),
    
    VL5(702, "VL5"), 
    
    WEDE113(703, "WEDE113"),
    
    VL4(704, "VL4"),
    
    WEDE114(705, "WEDE114"),
    
    VL7(706, "VL7"),
    
    VL6(707, "VL6"),
    
    VL9(708, "VL9"),
  
    VL8(709, "VL8"),
    
    GROCK1(710, "GROCK1"),
    
    GROCK2(711, "GROCK2"),
    
    GROCK3(712, "GROCK3"),
    
    GROCK4(713, "GROCK4"),
    
    GROCK5(714, "GROCK5"),
    
    GROCK6(715, "GROCK6"),
    
    GROCK7(716, "GROCK7"),
    
    GROCK8(717, "GROCK8"),
    
    SNAIL(718, "SNAIL"),
    
    VILLAV1(719, "VILLAV1"),
    
    VILLAV2(720, "VILLAV2"),
    
    MINE(721, "MINE"),
    
    /**
     * "WST40M" returns this constant with id 722, while "WST40" returns WST40 with id 810. The
     * lookup uses equals, so neither matches as a prefix of the other.
     */
    WSTM40(722, "WST40M"),
    
    DUNG1(723, "DUNG1"),    
    
    /**
     * The lookup keys are "GDG9X4" for id 724 here and "GDG9X2" for GDGX92 with id 726. The plain
     * "GDG9" belongs to GDG9, id 928.
     */
    GDGX94(724, "GDG9X4"),
    
    DUNG2(725, "DUNG2"),
    
    GDGX92(726, "GDG9X2"),
    
    SNOWMAN(727, "SNOWMAN"),
        
    EN2(728, "EN2"),
    
    EN1(729, "EN1"),
    
    EN4(730, "EN4"),
    
    EN3(731, "EN3"),
    
    EN6(732, "EN6"),

    EN5(733, "EN5"),

    EN8(734, "EN8"),

    EN7(735, "EN7"),
    
    EN9(736, "EN9"),
    
    DGIC(737, "DGIC"),
    
    VIX1(738, "VIX1"),
    
    /**
     * The label "GDG11X4" gives id 739, and GDGX112 below answers to "GDG11X2" with id 742. Both
     * names move the X, so the names are not valid label text.
     */
    GDGX114(739, "GDG11X4"),    
    
    VIX2(740, "VIX2"),
    
    VIX3(741, "VIX3"),
    
    GDGX112(742, "GDG11X2"),
    
    VIX4(743, "VIX4"),
    
    VIX5(744, "VIX5"),
    
    VIX6(745, "VIX6"),
    
    VIX7(746, "VIX7"),
    
    VIX8(747, "VIX8"),
    
    VIX9(748, "VIX9"),
    
    WST80(749, "WST80"),
    
    WST81(750, "WST81"),
    
    WST82(751, "WST82"),
    
    WST83(752, "WST83"),
    
    WST84(753, "WST84"),
    
    SPOOKY(754, "SPOOKY"),
    
    WST85(755, "WST85"),
    
    WST86(756, "WST86"),
    
    WST87(757, "WST87"),
    
    WST88(758, "WST88"),
    
    WST89(759, "WST89"),
    
    BACKDGX6(760, "BACKDGX6"),
    
    TOON1(761, "TOON1"),
       
    BACKDGX1(762, "BACKDGX1"),
    
    TOON2(763, "TOON2"),
    
    BACKDGX2(764, "BACKDGX2"),
    
    BACKDGX3(765, "BACKDGX3"),
    
    BACKDGX4(766, "BACKDGX4"),
    
    BACKDGX5(767, "BACKDGX5"),
    
    WST70(768, "WST70"),
    
    WST71(769, "WST71"),
    
    WST72(770, "WST72"),
    
    WST73(771, "WST73"),
    
    WST74(772, "WST74"),
    
    WST75(773, "WST75"),
    
    WST76(774, "WST76"),
    
    WST77(775, "WST77"),
    
    WST78(776, "WST78"),
    
    WST79(777, "WST79"),
    
    WST60(778, "WST60"),
    
    WST61(779, "WST61"),
    
    CO1(780, "CO1"),
    
    WST62(781, "WST62"),
    
    WST63(782, "WST63"),
    
    CO3(783, "CO3"),
    
    WST64(784, "WST64"),
    
    CO2(785, "CO2"),
    
    WST65(786, "WST65"),
    
    CO5(787, "CO5"),
    
    WST66(788, "WST66"),
    
    CO4(789, "CO4"),
    
    WST67(790, "WST67"),
    
    CO7(791, "CO7"),
    
    WST68(792, "WST68"),
    
    CO6(793, "CO6"),
    
    WST69(794, "WST69"),
    
    CO9(795, "CO9"),
    
    CO8(796, "CO8"),
    
    WST50(797, "WST50"),
    
    WST51(798, "WST51"),
    
    WST52(799, "WST52"),
    
    WST53(800, "WST53"),
    
    WST54(801, "WST54"),
    
    WST55(802, "WST55"),
    
    WST56(803, "WST56"),  
    
    WST57(804, "WST57"),
            
    WST58(805, "WST58"),
    
    WST59(806, "WST59"),
    
    SIG5(807, "SIG5"),
    
    SIG6(808, "SIG6"),
    
    SIG3(809, "SIG3"),
    
    WST40(810, "WST40"),
    
    SIG4(811, "SIG4"),
    
    WST41(812, "WST41"),
    
    SIG1(813, "SIG1"),
    
    WST42(814, "WST42"),
    
    SIG2(815, "SIG2"),
    
    WST43(816, "WST43"),
    
    DGOC(817, "DGOC"),
    
    WST44(818, "WST44"),
    
    WST45(819, "WST45"),
    
    WST46(820, "WST46"),
    
    WST47(821, "WST47"),
    
    WST48(822, "WST48"),
    
    WST49(823, "WST49"),
    
    VILJUN2(824, "VILJUN2"),
    
    ENCA7(825, "ENCA7"),
    
    PUFF(826, "PUFF"), 
    
    ENCA8(827, "ENCA8"),

    ENCA9(828, "ENCA9"),
    
    WST30(829, "WST30"),
    
    WST31(830, "WST31"),
    
    WST32(831, "WST32"),
    
    WST33(832, "WST33"),
    
    WST34(833, "WST34"),
    
    WST35(834, "WST35"),
    
    WST36(835, "WST36"),
    
    WST37(836, "WST37"),
    
    WST38(837, "WST38"),
    
    WST39(838, "WST39"),
    
    PL1(839, "PL1"),  
    
    PL3(840, "PL3"), 
  
    PL2(841, "PL2"),
    
    PL5(842, "PL5"),
    
    PL4(843, "PL4"),
    
    ENCA1(844, "ENCA1"),
    
    PL7(845, "PL7"),
    
    ROX(846, "ROX"), 
    
    ENCA2(847, "ENCA2"),
    
    PL6(848, "PL6"),
   
    ENCA3(849, "ENCA3"),
    
    PL9(850, "PL9"),
    
    ENCA4(851, "ENCA4"),
    
    PL8(852, "PL8"),
    
    ENCA5(853, "ENCA5"),
   
    ENCA6(854, "ENCA6"),
    
    GRASSICE(855, "GRASSICE"),
    
    WST20(856, "WST20"),
    
    WST21(857, "WST21"),
    
    WST22(858, "WST22"),
    
    WST23(859, "WST23"),
    
    WST24(860, "WST24"),
    
    WST25(861, "WST25"),
    
    WST26(862, "WST26"),
    
    WST27(863, "WST27"),
    
    WST28(864, "WST28"),
    
    WST29(865, "WST29"),
    
    WST19(866, "WST19"),
    
    WST10(867, "WST10"),
    
    WST11(868, "WST11"),
    
    WST12(869, "WST12"),
    
    WST13(870, "WST13"),
    
    WST14(871, "WST14"),
    
    WST15(872, "WST15"),
    
    WST16(873, "WST16"),
        
    /**
     * "WST36X2" (id 874) here and "WST36X4" (id 877) on WSTX364 sit beside WST36 (id 835).
     * findByLabel("WST36") returns WST36 only, never one of these.
     */
    WSTX362(874, "WST36X2"),

    WST17(875, "WST17"),

    WST18(876, "WST18"),
    
    WSTX364(877, "WST36X4"),
    
    /**
     * The label "WST43X2" gives id 878. WSTX434 uses "WST43X4" for id 879, and WST43 keeps "WST43"
     * with id 816.
     */
    WSTX432(878, "WST43X2"),
    
    WSTX434(879, "WST43X4"),
    
    WEDE31(880, "WEDE31"),

    WEDE30(881, "WEDE30"),
    
    WEDE33(882, "WEDE33"),

    WEDE32(883, "WEDE32"),
    
    WEDE35(884, "WEDE35"),

    WEDE34(885, "WEDE34"),
    
    WST1(886, "WST1"),
    
    WEDE37(887, "WEDE37"),

    WST2(888, "WST2"),
    
    WEDE36(889, "WEDE36"),

    WST3(890, "WST3"),
    
    WEDE39(891, "WEDE39"),

    WST4(892, "WST4"),
    
    WEDE38(893, "WEDE38"),

    WST5(894, "WST5"),
    
    WST6(895, "WST6"),
    
    WST7(896, "WST7"),
    
    /**
     * Reached through the label "ICEG43DOUBLE", id 897, not through its name.
     */
    ICEGDOUBLE43(897, "ICEG43DOUBLE"),
    
    POH(898, "POH"),
    
    POJ(899, "POJ"),

    POI(900, "POI"), 
      
    POL(901, "POL"),
    
    ADITIONAL4(902, "ADITIONAL4"),
    
    WEDE20(903, "WEDE20"),
   
    POK(904, "POK"),
    
    ADITIONAL2(905, "ADITIONAL2"),
    
    WEDE22(906, "WEDE22"), 
    
    ADITIONAL1(907, "ADITIONAL1"),
    
    WEDE21(908, "WEDE21"),
    
    WEDE24(909, "WEDE24"),
    
    ADITIONAL7(910, "ADITIONAL7"),
    
    WEDE23(911, "WEDE23"),
    
    ADITIONAL6(912, "ADITIONAL6"),
    
    WEDE26(913, "WEDE26"),
          
    ADITIONAL5(914, "ADITIONAL5"),
    
    WEDE25(915, "WEDE25"),
    
    WEDE28(916, "WEDE28"),

    WEDE27(917, "WEDE27"),
    
    POU(918, "POU"), 
        
    WEDE29(919, "WEDE29"), 

    GDG1(920, "GDG1"),   

    GDG3(921, "GDG3"), 
    
    GDG2(922, "GDG2"), 
     
    GDG5(923, "GDG5"), 
    
    SMUG(924, "SMUG"), 

    GDG4(925, "GDG4"),
      
    GDG7(926, "GDG7"), 
        
    GDG6(927, "GDG6"), 
    
    GDG9(928, "GDG9"), 
    
    WEDE11(929, "WEDE11"), 
    
    GDG8(930, "GDG8"), 
    
    WEDE10(931, "WEDE10"),
        
    WEDE13(932, "WEDE13"), 
    
    WEDE12(933, "WEDE12"),
    
    WEDE15(934, "WEDE15"), 
    
    WEDE14(935,  "WEDE14"),
    
    WEDE17(936, "WEDE17"), 
        
    WEDE16(937, "WEDE16"), 
    
    WEDE19(938, "WEDE19"),
    
    WEDE18(939, "WEDE18"),
    
    DES1(940, "DES1"),
    
    CICLE1(941, "CICLE1"),
    
    ICELADO2(942, "ICELADO2"),
    
    CICLE2(943, "CICLE2"),
    
    WST8(944,"WST8"),
    
    WST9(945,"WST9"),
    
    ICELADO4(946, "ICELADO4"),
    
    CAR50(947, "CAR50"),
    
    JFC(948, "JFC"),
    
    WEDE71(949,"WEDE71"),
    
    JFD(950, "JFD"),
    
    WEDE70(951,"WEDE70"),
    
    WEDE73(952,"WEDE73"),
    
    WEDE72(953,"WEDE72"),
    
    /**
     * The label "WST45X2" gives id 954, and WSTX454 further down uses "WST45X4" for id 957. WST45
     * answers to "WST45" with id 819.
     */
    WSTX452(954,"WST45X2"),
    
    WEDE75(955,"WEDE75"),
    
    WEDE74(956,"WEDE74"),
    
    WSTX454(957,"WST45X4"),
    
    COIN(958,"COIN"),
    
    WEDE77(959,"WEDE77"),
    
    WEDE76(960,"WEDE76"),
    
    WEDE79(961,"WEDE79"),
    
    JFL(962, "JFL"),
    
    WEDE78(963,"WEDE78"),
    
    CAR57(964, "CAR57"),
    
    CAR55(965, "CAR55"),
    
    CAR56(966, "CAR56"),
    
    /**
     * The label "DESER28X4" gives id 967. The constant labelled "DESER28X2" is declared much later
     * with id 1020, so similar labels do not imply adjacent ids.
     */
    DESERX284(967,"DESER28X4"),
    
    CAR53(968, "CAR53"),

    CAR54(969, "CAR54"),
    
    CAR51(970, "CAR51"),
    
    CAR52(971, "CAR52"),
    
    WEDE9(972,"WEDE9"),
    
    WEDE7(973,"WEDE7"),
    
    WEDE8(974,"WEDE8"),
    
    SIGN4(975, "SIGN4"),
    
    SIGN3(976, "SIGN3"),
    
    SIGN2(977, "SIGN2"),
    
    SIGN1(978, "SIGN1"),
    
    WEDE1(979,"WEDE1"),   
    
    WEDE60(980,"WEDE60"),
    
    WEDE2(981,"WEDE2"),
    
    SIGN6(982, "SIGN6"),
    
    WEDE62(983,"WEDE62"),
    
    SIGN5(984, "SIGN5"),
    
    WEDE61(985,"WEDE61"),
    
    WEDE5(986,"WEDE5"),
    
    WEDE64(987,"WEDE64"),
    
    WEDE6(988,"WEDE6"),
    
    WEDE63(989,"WEDE63"),
    
    WEDE3(990,"WEDE3"),   
        
    WEDE66(991,"WEDE66"),
    
    WEDE4(992,"WEDE4"),
    
    WEDE65(993,"WEDE65"),
    
    WEDE68(994,"WEDE68"),
    
    WEDE67(995,"WEDE67"),
    
    WEDE69(996,"WEDE69"),
    
    PLANK(997, "PLANK"),
    
    WEDE51(998,"WEDE51"),
    
    WEDE50(999,"WEDE50"),
    
    WEDE53(1000,"WEDE53"),
    
    WEDE52(1001,"WEDE52"),
    
    WEDE55(1002,"WEDE55"),
    
    WEDE54(1003,"WEDE54"),
    
    WEDE57(1004,"WEDE57"),
    
    WEDE56(1005,"WEDE56"),
    
    WEDE59(1006,"WEDE59"),
    
    WEDE58(1007,"WEDE58"),
    
    CAR39(1008, "CAR39"),
    
    CAR37(1009, "CAR37"),
    
    CAR38(1010, "CAR38"),
    
    CAR35(1011, "CAR35"),
    
    CAR36(1012, "CAR36"),
            
    CAR33(1013, "CAR33"),
    
    CAR34(1014, "CAR34"),
    
    CAR31(1015, "CAR31"),
    
    CAR32(1016, "CAR32"),
            
    CAR30(1017, "CAR30"),
    
    WST91(1018, "WST91"),
    
    WST92(1019, "WST92"),
    
    /**
     * Only "DESER28X2" finds this constant (id 1020). DESER28, labelled "DESER28", has id 261.
     */
    DESERX282(1020,"DESER28X2"),
    
    WST93(1021, "WST93"),
    
    WST94(1022, "WST94"),
    
    WST95(1023, "WST95"),
    
    WST96(1024, "WST96"),
    
    WST97(1025, "WST97"),
    
    WST98(1026, "WST98"),
    
    WST99(1027, "WST99"),
    
    WEDE40(1028,"WEDE40"),
    
    WEDE42(1029,"WEDE42"),
    
    WEDE41(1030,"WEDE41"),
    
    WEDE44(1031,"WEDE44"),
    
    WEDE43(1032,"WEDE43"),
    
    WEDE46(1033,"WEDE46"),
    
    WEDE45(1034,"WEDE45"),
    
    WEDE48(1035,"WEDE48"),
    
    WEDE47(1036,"WEDE47"),
    
    WEDE49(1037,"WEDE49"),
    
    CAR48(1038, "CAR48"),
    
    CAR49(1039, "CAR49"),
    
    CAR46(1040, "CAR46"),
    
    CAR47(1041, "CAR47"),
    
    CAR44(1042, "CAR44"),
    
    CAR45(1043, "CAR45"),
    
    CAR42(1044, "CAR42"),
    
    CAR43(1045, "CAR43"),
    
    CAR40(1046, "CAR40"),
    
    CAR41(1047, "CAR41"),
    
    WST90(1048, "WST90"),
    
    BRIDGE_02(1049, "BRIDGE_02"),
    
    SPIKES(1050, "SPIKES"),
    
    BRIDGE_01(1051,"BRIDGE_01"),
    
    CAR19(1052,"CAR19"),
    
    CAR17(1053,"CAR17"),
    
    CAR18(1054,"CAR18"),
    
    CAR15(1055,"CAR15"),
    
    CAR16(1056,"CAR16"),
    
    CAR13(1057,"CAR13"),
    
    CAR14(1058,"CAR14"),
    
    CAR11(1059,"CAR11"),
    
    CAR12(1060,"CAR12"),
    
    CAR10(1061,"CAR10"),
    
    /**
     * The label "ICE22DOUBLE" gives id 1062, following the same pattern as ICEDOUBLE11 rather than
     * its own name.
     */
    ICEDOUBLE22(1062,"ICE22DOUBLE"),
    
    BRUSHASHE(1063,"BRUSHASHE"),
    
    CAR28(1064,"CAR28"),
    
    CAR29(1065,"CAR29"),
    
    CAR26(1066,"CAR26"),
    
    CAR27(1067,"CAR27"),
    
    CAR24(1068,"CAR24"),
    
    CAR25(1069,"CAR25"),
    
    CAR22(1070,"CAR22"),
    
    CAR23(1071,"CAR23"),
    
    CAR20(1072,"CAR20"),
    
    CAR21(1073,"CAR21"),
    
    WEDE91(1074,"WEDE91"),
    
    WEDE90(1075, "WEDE90"),
    
    WEDE93(1076,"WEDE93"),
    
    WEDE92(1077,"WEDE92"),
    
    WEDE95(1078,"WEDE95"),
    
    WEDE94(1079,"WEDE94"),
    
    WEDE97(1080,"WEDE97"),
    
    WEDE96(1081,"WEDE96"),
    
    WEDE99(1082,"WEDE99"),
    
    WEDE98(1083,"WEDE98"),
    
    ICELADER(1084, "ICELADER"),
    
    WEDE80(1085,"WEDE80"),
    
    WEDE82(1086,"WEDE82"),
    
    WEDE81(1087,"WEDE81"),
    
    WEDE84(1088,"WEDE84"),
    
    MODEL(1089, "MODEL"),
    
    WEDE83(1090,"WEDE83"),
    
    WEDE86(1091,"WEDE86"),
    
    WEDE85(1092,"WEDE85"),
    
    WEDE88(1093,"WEDE88"),
    
    WEDE87(1094,"WEDE87"),
    
    WEDE89(1095,"WEDE89"),
    
    SW25(1096, "SW25"),
    
    SW24(1097, "SW24"),
    
    SW23(1098, "SW23"),
    
    SW22(1099, "SW22"),
    
    SW21(1100, "SW21"),
    
    SW20(1101, "SW20"),
    
    DBD(1102, "DBD"),
    
    SW29(1103, "SW29"),
    
    SW28(1104, "SW28"),
    
    SW27(1105, "SW27"),
    
    SW26(1106, "SW26"),
    
    SW14(1107, "SW14"),
    
    SW13(1108, "SW13"),
    
    SW12(1109, "SW12"),
    
    SW11(1110, "SW11"),
    
    SW10(1111, "SW10"),
    
    SW19(1112, "SW19"),
    
    SW18(1113, "SW18"),
    
    SW17(1114, "SW17"),
    
    SW16(1115, "SW16"),
    
    SW15(1116, "SW15"),
    
    LSW(1117, "LSW"),
    
    GREENMON(1118, "GREENMON"),
    
    DESLA7(1119, "DESLA7"), 
    
    DESLA8(1120, "DESLA8"),
    
    DESLA9(1121, "DESLA9"),
    
    DESLA3(1122, "DESLA3"), 
    
    DESLA4(1123, "DESLA4"),
    
    DESLA5(1124, "DESLA5"),
    
    DESLA6(1125, "DESLA6"),
    
    DESLA1(1126, "DESLA1"), 
    
    DESLA2(1127, "DESLA2"),
    
    SW33(1128, "SW33"),
    
    SW32(1129, "SW32"),
    
    SW31(1130, "SW31"),
    
    SW30(1131, "SW30"),
    
    BAG(1132,"BAG"),

    /**
     * Ids skip 1133 here: BAG is 1132 and GLOW is 1134, yet GLOW's ordinal is exactly one more
     * than BAG's. Code that treated getId as an index into values() would land on the wrong
     * constant. Mapping an id back to a constant needs a search over values() or a map built from
     * getId.
     */
    GLOW(1134, "GLOW"),
    
    /**
     * The ids 1135 through 1137 are not assigned either, so HEART is 1138 although it is declared
     * directly after GLOW.
     */
    HEART(1138, "HEART"),
    
    CONTINUE(1139, "CONTINUE"),
    
    BONES(1140, "BONES"),
    
    TOUCH(1141, "TOUCH"),
    
    /**
     * Shares the label "BROWN" with BROWN (id 509), declared earlier. findByLabel returns the
     * first match in declaration order, so the text "BROWN" yields BROWN, and a label-based round
     * trip from this constant (id 1142) ends at BROWN.
     */
    PLANKBROWN(1142, "BROWN"),
    
    CONFU(1143, "CONFU"),
    
    TRU7(1144, "TRU7"),
    
    TRU9(1145, "TRU9"),
    
    TRU8(1146, "TRU8"),
    
    TRU10(1147, "TRU10"),
    
    TRU11(1148, "TRU11"),
    
    TRU18(1149, "TRU18"),
   
    TRU16(1150, "TRU16"),
    
    TRU17(1151, "TRU17"),
    
    TRU14(1152, "TRU14"),
    
    TRU15(1153, "TRU15"),
   
    TRU12(1154, "TRU12"),
    
    TRU13(1155, "TRU13"),
    
    TRU6(1156, "TRU6"),
    
    TRU5(1157, "TRU5"),
  
    TRU4(1158, "TRU4"),
        
    TRU3(1159, "TRU3"),
     
    TRU2(1160, "TRU2"),
    
    TRU1(1161, "TRU1"),

    P2(1162,"P2"),
    
    TUNEL(1163,"TUNEL"),
    
    TOUCAN(1164,"TOUCAN"),
    
    GOLEN(1165,"GOLEN"),
    
    CIGA(1166,"CIGA"),
    
    PDX1(1167,"PDX1"),
    
    PDX2(1168,"PDX2"),
    
    PDX3(1169,"PDX3"),
    
    /**
     * The id 1170 is not assigned: PDX3 holds 1169 and PDX4 holds 1171.
     */
    PDX4(1171,"PDX4"),
    
    PDX7(1172,"PDX7"),
    
    PDX9(1173,"PDX9"),
    
    PDX10(1174,"PDX10"),
    
    PDX11(1175,"PDX11"),
    
    PDX12(1176,"PDX12"),
    
    PDX13(1177,"PDX13"),
    
    PDX14(1178,"PDX14"),
    
    PDX15(1179,"PDX15"),
    
    BANDERA(1180,"BANDERA"),
    
    BOMBA(1181,"BOMBA"),
    
    CONCRETO(1182,"CONCRETO"),
    
    MAGNET(1183,"MAGNET"),
    
    SPARK(1184,"SPARK"),
    
    BOSS1(1185,"BOSS1"),
    
    BOSS2(1186,"BOSS2"),
     
    BOSS3(1187,"BOSS3"),
    
    BOSS4(1188,"BOSS4"),
    
    BOSS5(1189,"BOSS5"),
    
    BLUEMOON(1190, "BLUEMOON"),
    
    CHIFREMOON(1191, "CHIFREMOON"),
    
    CAPAMOON(1192, "CAPAMOON"),
    
    CARAMOON(1193, "CARAMOON"),
    
    LARAMOON(1194, "LARAMOON"),
    
    MASKMOON(1195, "MASKMOON"),
    
    JACKMOON(1196, "JACKMOON"),
    
    COGUMOON(1197, "COGUMOON"),
    
    PUNKMOON(1198, "PUNKMOON"),
    
    MUSHMOON(1199, "MUSHMOON"),
    
    PEQMOON(1200, "PEQMOON"),
    
    CORNMOON(1201, "CORNMOON"),
    
    PINMOON(1202, "PINMOON"),
    
    PIGMOON(1203, "PIGMOON"),
    
    COEMOON(1204, "COEMOON"),
    
    CASCOMOON(1205, "CASCOMOON"),
    
    TOMAMOON(1206, "TOMAMOON"),
   
    MECHAMUSH(1207, "MECHAMUSH"),
    
    HAMER(1208, "HAMER"),
    
    ZORDE(1209, "ZORDE"),
    
    MECHAPUNK(1210, "MECHAPUNK"),
   
    MECHAHAND(1211, "MECHAHAND"),
    
    TRIDENT(1212, "TRIDENT"),
   
    BOSS6(1213,"BOSS6"),
    
    BOBA(1214,"BOBA"),
    
    /**
     * The id 1215 is not assigned: BOBA holds 1214 and BOBABOM1 holds 1216. BOBABOM3 and BOBABOM4
     * are declared much later with 1250 and 1251.
     */
    BOBABOM1(1216, "BOBABOM1"),
    
    BOBABOM2(1217, "BOBABOM2"),
    
    BOSS7(1218,"BOSS7"),
     
    BOSS8(1219,"BOSS8"),
    
    BOSS9(1220,"BOSS9"),
    
    BOSS10(1221,"BOSS10"),
    
    HALK(1222, "HALK"),
   
    BOSS11(1223,"BOSS11"),
    
    BOSS12(1224,"BOSS12"),
    
    ASTEROID(1225, "ASTEROID"),
    
    AST1(1226, "AST1"),
    
    AST2(1227, "AST2"),
    
    AST3(1228, "AST3"),
    
    BOCA(1229, "BOCA"),
    
    BLUEHAIR(1230, "BLUEHAIR"), 
   
    ROBOGREEN(1231, "ROBOGREEN"),
    
    ROBOMODERN(1232, "ROBOMODERN"),    
    
    BIGHEAD(1233, "BIGHEAD"),
    
    ROBOSHIELD(1234, "ROBOSHIELD"),
    
    BEACH1(1235,"BEACH1"),
    
    BEACH2(1236,"BEACH2"),
    
    BEACH3(1237,"BEACH3"),
    
    BEACH4(1238,"BEACH4"),
    
    SWEET1(1239,"SWEET1"),
    
    SWEET2(1240,"SWEET2"),
    
    SWEET3(1241,"SWEET3"),

    SWEET4(1242,"SWEET4"),

    CANDY1(1243,"CANDY1"),
    
    CANDY2(1244,"CANDY2"),
    
    CANDY3(1245,"CANDY3"),
    
    CANDY4(1246,"CANDY4"),
    
    TATURANA(1247,"TATURANA"),
    
    ZOI(1248,"ZOI"),

    ROBOFORTE(1249, "ROBOFORTE"),
    
    BOBABOM3(1250, "BOBABOM3"),
    
    BOBABOM4(1251, "BOBABOM4"),
    
    BOSS13(1252,"BOSS13"),
            
    BOSS14(1253,"BOSS14"),

    BOSS15(1254,"BOSS15"),
    
    GREENPIN(1255,"GREENPIN"),
        
    MASKPIN(1256,"MASKPIN"), 
    
    DEATHMASK(1257,"DEATHMASK"), 
    
    LEFEYE(1258,"LEFEYE"),

    PURPLEMEC(1259,"PURPLEMEC"), 

    /**
     * The semicolon ends the constant list. Nothing in this enum checks ids or labels for clashes.
     * A new constant with a label already in use would never be returned by findByLabel, since the
     * earlier constant wins. An id already in use would make getId ambiguous.
     */
    SUBMOU(1260,"SUBMOU"); 
    
    /**
     * Assigned only by the constructor and read only by getId. Although it is not final, no method
     * here writes it after construction, so each constant keeps the id given in its declaration.
     */
    private int code;
    
    /**
     * The value findByLabel compares against and getLabel returns. Callers that store a reference
     * as text must store this value, not name(), because the two differ for several constants.
     */
    private final String label;
           
    /**
     * Java runs an enum constructor once per constant, in declaration order, while the class
     * initialises, and callers cannot invoke it. The argument pairs written on the constants are
     * therefore the only source of ids and labels.
     */
    private BlockType (final int code, final String label){
        this.code = code;
        this.label = label;
    }
    
    // Returns the type whose label equals the given text, or null if none does.
    public static BlockType findByLabel(final String labelText){
        // A null argument skips the loop and falls through to return null, so callers get null for
        // both an absent and an unknown label and must test the result before use.
        if (labelText != null) {
            // values() builds a fresh array on each call, and on a miss the loop compares every
            // constant before giving up. Repeated lookups in a hot path pay a full linear scan
            // each time they fail.
            for(final BlockType b : BlockType.values()) {
                // Calls equals on the stored label with the argument, so the match is exact and
                // case-sensitive: "dg1" or " DG1" returns null, while "DG1" returns DG1 with id
                // 10. The receiver is never null, because every constant passes a string literal
                // as its label.
                if(b.getLabel().equals(labelText)){
                    return b;
                }
            }            
        }
        // Reached when the argument is null or no label matched. No exception is thrown in either
        // case, unlike valueOf.
        return null;        
    }
    
    /**
     * Supplies the ActorOwner label. Passing the result back to findByLabel returns the first
     * constant with that label. That is the same constant except for PLANKBROWN, whose label is
     * matched first by BROWN.
     */
    @Override
    public String getLabel(){
        return label;
    }
    
    /**
     * Returns the id from the declaration, which need not equal ordinal(). For example, GLOW's id
     * is two past BAG's while its ordinal is one past.
     */
    @Override
    public int getId(){
        return code;
    }
    
    /**
     * Returns the literal 1 and reads no field, so every constant reports the same step.
     */
    public int getStep() {
        return 1;
    }
    
}
