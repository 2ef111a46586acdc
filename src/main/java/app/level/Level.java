/*
 * Defines a fixed catalogue of 150 game levels, each an enum constant carrying a numeric id, a
 * display title, a data file path, a base value, a map name, an opaque key string, a short label
 * and a world number. Callers look a level up by id with fromId, then move forward through the
 * sequence with next, which also resolves by id rather than by declaration order. Neither lookup
 * keeps any state beyond the constants themselves, so both are plain linear scans over values()
 * and return null when the requested id is absent. Every field is final, so the constants cannot
 * change once the enum class is initialised.
 */
package app.level;

/**
 * Constants are declared with ids running from 1 to 150 in order. Each block of ten consecutive
 * ids shares one world number, and the label joins the position inside that block with the world,
 * written as position-dash-world.
 */
public enum Level {
  /**
   * Arguments follow the constructor order: id, title, path, baseValue, mapName, key, label,
   * world. Every constant passes 0 as baseValue, so getBaseValue returns 0 for every level.
   */
  level1   (1, "Level 1", "data/level1.mp",0, "mapstars1",   "CgkIz4ybndwZEAIQAA", "1-1", 1),
  level2   (2, "Level 2", "data/level2.mp",0, "mapstars2",   "CgkIz4ybndwZEAIQAQ", "2-1", 1),
  level3   (3, "Level 3", "data/level3.mp",0, "mapstars3",   "CgkIz4ybndwZEAIQAg", "3-1", 1),
  level4   (4, "Level 4", "data/level4.mp",0, "mapstars4",   "CgkIz4ybndwZEAIQAw", "4-1", 1),
  level5   (5, "Level 5", "data/level5.mp",0, "mapstars5",   "CgkIz4ybndwZEAIQBA", "5-1", 1),
  level6   (6, "Level 6", "data/level6.mp",0, "mapstars6",   "CgkIz4ybndwZEAIQBQ", "6-1", 1),
  level7   (7, "Level 7", "data/level7.mp",0, "mapstars7",   "CgkIz4ybndwZEAIQBg", "7-1", 1),
  level8   (8, "Level 8", "data/level8.mp",0, "mapstars8",   "CgkIz4ybndwZEAIQBw", "8-1", 1),
  level9   (9, "Level 9", "data/level9.mp",0, "mapstars9",   "CgkIz4ybndwZEAIQCA", "9-1", 1),
  level10 (10, "Level 10", "data/level10.mp",0, "mapstars10",   "CgkIz4ybndwZEAIQCQ", "10-1", 1),
  /**
   * World 2 starts here, and id 11 is the first of its block, hence label "1-2". For any id n in
   * these rows the world is (n - 1) / 10 + 1 and the position is (n - 1) % 10 + 1. For example, id
   * 37 gives world 4 and position 7, so its label is "7-4".
   */
  level11 (11, "Level 11", "data/level11.mp",0, "mapstars11",   "CgkIz4ybndwZEAIQJQ", "1-2", 2),
  level12 (12, "Level 12", "data/level12.mp",0, "mapstars12",   "CgkIz4ybndwZEAIQJg", "2-2", 2),
  level13 (13, "Level 13", "data/level13.mp",0, "mapstars13",   "CgkIz4ybndwZEAIQJw", "3-2", 2),
  level14 (14, "Level 14", "data/level14.mp",0, "mapstars14",   "CgkIz4ybndwZEAIQKA", "4-2", 2),
  level15 (15, "Level 15", "data/level15.mp",0, "mapstars15",   "CgkIz4ybndwZEAIQKQ", "5-2", 2),
  level16 (16, "Level 16", "data/level16.mp",0, "mapstars16",   "CgkIz4ybndwZEAIQKg", "6-2", 2),
  level17 (17, "Level 17", "data/level17.mp",0, "mapstars17",   "CgkIz4ybndwZEAIQKw", "7-2", 2),
  level18 (18, "Level 18", "data/level18.mp",0, "mapstars18",   "CgkIz4ybndwZEAIQLA", "8-2", 2),
  level19 (19, "Level 19", "data/level19.mp",0, "mapstars19",   "CgkIz4ybndwZEAIQLQ", "9-2", 2),
  level20 (20, "Level 20", "data/level20.mp",0, "mapstars20",   "CgkIz4ybndwZEAIQLg", "10-2", 2),
  level21 (21, "Level 21", "data/level21.mp",0, "mapstars21",   "CgkIz4ybndwZEAIQLw", "1-3", 3),
  level22 (22, "Level 22", "data/level22.mp",0, "mapstars22",   "CgkIz4ybndwZEAIQMA", "2-3", 3),
  level23 (23, "Level 23", "data/level23.mp",0, "mapstars23",   "CgkIz4ybndwZEAIQMQ", "3-3", 3),
  level24 (24, "Level 24", "data/level24.mp",0, "mapstars24",   "CgkIz4ybndwZEAIQMg", "4-3", 3),
  level25 (25, "Level 25", "data/level25.mp",0, "mapstars25",   "CgkIz4ybndwZEAIQMw", "5-3", 3),
  level26 (26, "Level 26", "data/level26.mp",0, "mapstars26",   "CgkIz4ybndwZEAIQNA", "6-3", 3),
  level27 (27, "Level 27", "data/level27.mp",0, "mapstars27",   "CgkIz4ybndwZEAIQNQ", "7-3", 3),
  level28 (28, "Level 28", "data/level28.mp",0, "mapstars28",   "CgkIz4ybndwZEAIQNg", "8-3", 3),
  level29 (29, "Level 29", "data/level29.mp",0, "mapstars29",   "CgkIz4ybndwZEAIQNw", "9-3", 3),
  level30 (30, "Level 30", "data/level30.mp",0, "mapstars30",   "CgkIz4ybndwZEAIQOA", "10-3", 3),
  level31 (31, "Level 31", "data/level31.mp",0, "mapstars31",   "CgkIz4ybndwZEAIQOQ", "1-4", 4),
  level32 (32, "Level 32", "data/level32.mp",0, "mapstars32",   "CgkIz4ybndwZEAIQOg", "2-4", 4),
  level33 (33, "Level 33", "data/level33.mp",0, "mapstars33",   "CgkIz4ybndwZEAIQOw", "3-4", 4),
  level34 (34, "Level 34", "data/level34.mp",0, "mapstars34",   "CgkIz4ybndwZEAIQPA", "4-4", 4),
  level35 (35, "Level 35", "data/level35.mp",0, "mapstars35",   "CgkIz4ybndwZEAIQPQ", "5-4", 4),
  level36 (36, "Level 36", "data/level36.mp",0, "mapstars36",   "CgkIz4ybndwZEAIQPg", "6-4", 4),
  level37 (37, "Level 37", "data/level37.mp",0, "mapstars37",   "CgkIz4ybndwZEAIQPw", "7-4", 4),
  level38 (38, "Level 38", "data/level38.mp",0, "mapstars38",   "CgkIz4ybndwZEAIQQA", "8-4", 4),
  level39 (39, "Level 39", "data/level39.mp",0, "mapstars39",   "CgkIz4ybndwZEAIQQQ", "9-4", 4),
  level40 (40, "Level 40", "data/level40.mp",0, "mapstars40",   "CgkIz4ybndwZEAIQQg", "10-4", 4),
  level41 (41, "Level 41", "data/level41.mp",0, "mapstars41",   "CgkIz4ybndwZEAIQQw", "1-5", 5),
  level42 (42, "Level 42", "data/level42.mp",0, "mapstars42",   "CgkIz4ybndwZEAIQRA", "2-5", 5),
  level43 (43, "Level 43", "data/level43.mp",0, "mapstars43",   "CgkIz4ybndwZEAIQRQ", "3-5", 5),
  level44 (44, "Level 44", "data/level44.mp",0, "mapstars44",   "CgkIz4ybndwZEAIQRg", "4-5", 5),
  level45 (45, "Level 45", "data/level45.mp",0, "mapstars45",   "CgkIz4ybndwZEAIQRw", "5-5", 5),
  level46 (46, "Level 46", "data/level46.mp",0, "mapstars46",   "CgkIz4ybndwZEAIQSA", "6-5", 5),
  level47 (47, "Level 47", "data/level47.mp",0, "mapstars47",   "CgkIz4ybndwZEAIQSQ", "7-5", 5),
  level48 (48, "Level 48", "data/level48.mp",0, "mapstars48",   "CgkIz4ybndwZEAIQSg", "8-5", 5),
  level49 (49, "Level 49", "data/level49.mp",0, "mapstars49",   "CgkIz4ybndwZEAIQSw", "9-5", 5),
  level50 (50, "Level 50", "data/level50.mp",0, "mapstars50",   "CgkIz4ybndwZEAIQTA", "10-5", 5),
  level51 (51, "Level 51", "data/level51.mp",0, "mapstars51",   "CgkIz4ybndwZEAIQTA", "1-6", 6),
  level52 (52, "Level 52", "data/level52.mp",0, "mapstars52",   "CgkIz4ybndwZEAIQTA", "2-6", 6),
  level53 (53, "Level 53", "data/level53.mp",0, "mapstars53",   "CgkIz4ybndwZEAIQTA", "3-6", 6),
  level54 (54, "Level 54", "data/level54.mp",0, "mapstars54",   "CgkIz4ybndwZEAIQTA", "4-6", 6),
  level55 (55, "Level 55", "data/level55.mp",0, "mapstars55",   "CgkIz4ybndwZEAIQTA", "5-6", 6),
  level56 (56, "Level 56", "data/level56.mp",0, "mapstars56",   "CgkIz4ybndwZEAIQTA", "6-6", 6),
  level57 (57, "Level 57", "data/level57.mp",0, "mapstars57",   "CgkIz4ybndwZEAIQTA", "7-6", 6),
  level58 (58, "Level 58", "data/level58.mp",0, "mapstars58",   "CgkIz4ybndwZEAIQTA", "8-6", 6),
  level59 (59, "Level 59", "data/level59.mp",0, "mapstars59",   "CgkIz4ybndwZEAIQTA", "9-6", 6),
  level60 (60, "Level 60", "data/level60.mp",0, "mapstars60",   "CgkIz4ybndwZEAIQTA", "10-6", 6),
  level61 (61, "Level 61", "data/level61.mp",0, "mapstars61",   "CgkIz4ybndwZEAIQTA", "1-7", 7),
  level62 (62, "Level 62", "data/level62.mp",0, "mapstars62",   "CgkIz4ybndwZEAIQTA", "2-7", 7),
  level63 (63, "Level 63", "data/level63.mp",0, "mapstars63",   "CgkIz4ybndwZEAIQTA", "3-7", 7),
  level64 (64, "Level 64", "data/level64.mp",0, "mapstars64",   "CgkIz4ybndwZEAIQTA", "4-7", 7),
  level65 (65, "Level 65", "data/level65.mp",0, "mapstars65",   "CgkIz4ybndwZEAIQTA", "5-7", 7),
  level66 (66, "Level 66", "data/level66.mp",0, "mapstars66",   "CgkIz4ybndwZEAIQTA", "6-7", 7),
  level67 (67, "Level 67", "data/level67.mp",0, "mapstars67",   "CgkIz4ybndwZEAIQTA", "7-7", 7),
  level68 (68, "Level 68", "data/level68.mp",0, "mapstars68",   "CgkIz4ybndwZEAIQTA", "8-7", 7),
  level69 (69, "Level 69", "data/level69.mp",0, "mapstars69",   "CgkIz4ybndwZEAIQTA", "9-7", 7),
  level70 (70, "Level 70", "data/level70.mp",0, "mapstars70",   "CgkIz4ybndwZEAIQTA", "10-7", 7),
  level71 (71, "Level 71", "data/level71.mp",0, "mapstars71",   "CgkIz4ybndwZEAIQTA", "1-8", 8),
  level72 (72, "Level 72", "data/level72.mp",0, "mapstars72",   "CgkIz4ybndwZEAIQTA", "2-8", 8),
  level73 (73, "Level 73", "data/level73.mp",0, "mapstars73",   "CgkIz4ybndwZEAIQTA", "3-8", 8),
  level74 (74, "Level 74", "data/level74.mp",0, "mapstars74",   "CgkIz4ybndwZEAIQTA", "4-8", 8),
  level75 (75, "Level 75", "data/level75.mp",0, "mapstars75",   "CgkIz4ybndwZEAIQTA", "5-8", 8),
  level76 (76, "Level 76", "data/level76.mp",0, "mapstars76",   "CgkIz4ybndwZEAIQTA", "6-8", 8),
  level77 (77, "Level 77", "data/level77.mp",0, "mapstars77",   "CgkIz4ybndwZEAIQTA", "7-8", 8),
  level78 (78, "Level 78", "data/level78.mp",0, "mapstars78",   "CgkIz4ybndwZEAIQTA", "8-8", 8),
  level79 (79, "Level 79", "data/level79.mp",0, "mapstars79",   "CgkIz4ybndwZEAIQTA", "9-8", 8),
  level80 (80, "Level 80", "data/level80.mp",0, "mapstars80",   "CgkIz4ybndwZEAIQTA", "10-8", 8),
  level81 (81, "Level 81", "data/level81.mp",0, "mapstars81",   "CgkIz4ybndwZEAIQTA", "1-9", 9),
  level82 (82, "Level 82", "data/level82.mp",0, "mapstars82",   "CgkIz4ybndwZEAIQTA", "2-9", 9),
  level83 (83, "Level 83", "data/level83.mp",0, "mapstars83",   "CgkIz4ybndwZEAIQTA", "3-9", 9),
  level84 (84, "Level 84", "data/level84.mp",0, "mapstars84",   "CgkIz4ybndwZEAIQTA", "4-9", 9),
  level85 (85, "Level 85", "data/level85.mp",0, "mapstars85",   "CgkIz4ybndwZEAIQTA", "5-9", 9),
  level86 (86, "Level 86", "data/level86.mp",0, "mapstars86",   "CgkIz4ybndwZEAIQTA", "6-9", 9),
  level87 (87, "Level 87", "data/level87.mp",0, "mapstars87",   "CgkIz4ybndwZEAIQTA", "7-9", 9),
  level88 (88, "Level 88", "data/level88.mp",0, "mapstars88",   "CgkIz4ybndwZEAIQTA", "8-9", 9),
  level89 (89, "Level 89", "data/level89.mp",0, "mapstars89",   "CgkIz4ybndwZEAIQTA", "9-9", 9),
  level90 (90, "Level 90", "data/level90.mp",0, "mapstars90",   "CgkIz4ybndwZEAIQTA", "10-9", 9),
  level91 (91, "Level 91", "data/level91.mp",0, "mapstars91",   "CgkIz4ybndwZEAIQTA", "1-10", 10),
  level92 (92, "Level 92", "data/level92.mp",0, "mapstars92",   "CgkIz4ybndwZEAIQTA", "2-10", 10),
  level93 (93, "Level 93", "data/level93.mp",0, "mapstars93",   "CgkIz4ybndwZEAIQTA", "3-10", 10),
  level94 (94, "Level 94", "data/level94.mp",0, "mapstars94",   "CgkIz4ybndwZEAIQTA", "4-10", 10),
  level95 (95, "Level 95", "data/level95.mp",0, "mapstars95",   "CgkIz4ybndwZEAIQTA", "5-10", 10),
  level96 (96, "Level 96", "data/level96.mp",0, "mapstars96",   "CgkIz4ybndwZEAIQTA", "6-10", 10),
  level97 (97, "Level 97", "data/level97.mp",0, "mapstars97",   "CgkIz4ybndwZEAIQTA", "7-10", 10),
  level98 (98, "Level 98", "data/level98.mp",0, "mapstars98",   "CgkIz4ybndwZEAIQTA", "8-10", 10),
  level99 (99, "Level 99", "data/level99.mp",0, "mapstars99",   "CgkIz4ybndwZEAIQTA", "9-10", 10),
  level100 (100, "Level 100", "data/level100.mp",0, "mapstars100",   "CgkIz4ybndwZEAIQTA", "10-10", 10),
  level101 (101, "Level 101", "data/level101.mp",0, "mapstars101",   "CgkIz4ybndwZEAIQTA", "1-11", 11),
  level102 (102, "Level 102", "data/level102.mp",0, "mapstars102",   "CgkIz4ybndwZEAIQTA", "2-11", 11),
  level103 (103, "Level 103", "data/level103.mp",0, "mapstars103",   "CgkIz4ybndwZEAIQTA", "3-11", 11),
  level104 (104, "Level 104", "data/level104.mp",0, "mapstars104",   "CgkIz4ybndwZEAIQTA", "4-11", 11),
  level105 (105, "Level 105", "data/level105.mp",0, "mapstars105",   "CgkIz4ybndwZEAIQTA", "5-11", 11),
  level106 (106, "Level 106", "data/level106.mp",0, "mapstars106",   "CgkIz4ybndwZEAIQTA", "6-11", 11),
  level107 (107, "Level 107", "data/level107.mp",0, "mapstars107",   "CgkIz4ybndwZEAIQTA", "7-11", 11),
  level108 (108, "Level 108", "data/level108.mp",0, "mapstars108",   "CgkIz4ybndwZEAIQTA", "8-11", 11),
  level109 (109, "Level 109", "data/level109.mp",0, "mapstars109",   "CgkIz4ybndwZEAIQTA", "9-11", 11),
  level110 (110, "Level 110", "data/level110.mp",0, "mapstars110",   "CgkIz4ybndwZEAIQTA", "10-11", 11),
  level111 (111, "Level 111", "data/level111.mp",0, "mapstars111",   "CgkIz4ybndwZEAIQTA", "1-12", 12),
  level112 (112, "Level 112", "data/level112.mp",0, "mapstars112",   "CgkIz4ybndwZEAIQTA", "2-12", 12),
  level113 (113, "Level 113", "data/level113.mp",0, "mapstars113",   "CgkIz4ybndwZEAIQTA", "3-12", 12),
  level114 (114, "Level 114", "data/level114.mp",0, "mapstars114",   "CgkIz4ybndwZEAIQTA", "4-12", 12),
  level115 (115, "Level 115", "data/level115.mp",0, "mapstars115",   "CgkIz4ybndwZEAIQTA", "5-12", 12),
  level116 (116, "Level 116", "data/level116.mp",0, "mapstars116",   "CgkIz4ybndwZEAIQTA", "6-12", 12),
  level117 (117, "Level 117", "data/level117.mp",0, "mapstars117",   "CgkIz4ybndwZEAIQTA", "7-12", 12),
  level118 (118, "Level 118", "data/level118.mp",0, "mapstars118",   "CgkIz4ybndwZEAIQTA", "8-12", 12),
  level119 (119, "Level 119", "data/level119.mp",0, "mapstars119",   "CgkIz4ybndwZEAIQTA", "9-12", 12),
  level120 (120, "Level 120", "data/level120.mp",0, "mapstars120",   "CgkIz4ybndwZEAIQTA", "10-12", 12),
  level121 (121, "Level 121", "data/level121.mp",0, "mapstars121",   "CgkIz4ybndwZEAIQTA", "1-13", 13),
  level122 (122, "Level 122", "data/level122.mp",0, "mapstars122",   "CgkIz4ybndwZEAIQTA", "2-13", 13),
  level123 (123, "Level 123", "data/level123.mp",0, "mapstars123",   "CgkIz4ybndwZEAIQTA", "3-13", 13),
  level124 (124, "Level 124", "data/level124.mp",0, "mapstars124",   "CgkIz4ybndwZEAIQTA", "4-13", 13),
  level125 (125, "Level 125", "data/level125.mp",0, "mapstars125",   "CgkIz4ybndwZEAIQTA", "5-13", 13),
  level126 (126, "Level 126", "data/level126.mp",0, "mapstars126",   "CgkIz4ybndwZEAIQTA", "6-13", 13),
  level127 (127, "Level 127", "data/level127.mp",0, "mapstars127",   "CgkIz4ybndwZEAIQTA", "7-13", 13),
  level128 (128, "Level 128", "data/level128.mp",0, "mapstars128",   "CgkIz4ybndwZEAIQTA", "8-13", 13),
  level129 (129, "Level 129", "data/level129.mp",0, "mapstars129",   "CgkIz4ybndwZEAIQTA", "9-13", 13),
  level130 (130, "Level 130", "data/level130.mp",0, "mapstars130",   "CgkIz4ybndwZEAIQTA", "10-13", 13),
  level131 (131, "Level 131", "data/level131.mp",0, "mapstars131",   "CgkIz4ybndwZEAIQTA", "1-14", 14),
  level132 (132, "Level 132", "data/level132.mp",0, "mapstars132",   "CgkIz4ybndwZEAIQTA", "2-14", 14),
  level133 (133, "Level 133", "data/level133.mp",0, "mapstars133",   "CgkIz4ybndwZEAIQTA", "3-14", 14),
  level134 (134, "Level 134", "data/level134.mp",0, "mapstars134",   "CgkIz4ybndwZEAIQTA", "4-14", 14),
  level135 (135, "Level 135", "data/level135.mp",0, "mapstars135",   "CgkIz4ybndwZEAIQTA", "5-14", 14),
  level136 (136, "Level 136", "data/level136.mp",0, "mapstars136",   "CgkIz4ybndwZEAIQTA", "6-14", 14),
  level137 (137, "Level 137", "data/level137.mp",0, "mapstars137",   "CgkIz4ybndwZEAIQTA", "7-14", 14),
  level138 (138, "Level 138", "data/level138.mp",0, "mapstars138",   "CgkIz4ybndwZEAIQTA", "8-14", 14),
  level139 (139, "Level 139", "data/level139.mp",0, "mapstars139",   "CgkIz4ybndwZEAIQTA", "9-14", 14),
  level140 (140, "Level 140", "data/level140.mp",0, "mapstars140",   "CgkIz4ybndwZEAIQTA", "10-14", 14),
  level141 (141, "Level 141", "data/level141.mp",0, "mapstars141",   "CgkIz4ybndwZEAIQTA", "1-15", 15),
  level142 (142, "Level 142", "data/level142.mp",0, "mapstars142",   "CgkIz4ybndwZEAIQTA", "2-15", 15),
  level143 (143, "Level 143", "data/level143.mp",0, "mapstars143",   "CgkIz4ybndwZEAIQTA", "3-15", 15),
  level144 (144, "Level 144", "data/level144.mp",0, "mapstars144",   "CgkIz4ybndwZEAIQTA", "4-15", 15),
  level145 (145, "Level 145", "data/level145.mp",0, "mapstars145",   "CgkIz4ybndwZEAIQTA", "5-15", 15),
  level146 (146, "Level 146", "data/level146.mp",0, "mapstars146",   "CgkIz4ybndwZEAIQTA", "6-15", 15),
  level147 (147, "Level 147", "data/level147.mp",0, "mapstars147",   "CgkIz4ybndwZEAIQTA", "7-15", 15),
  level148 (148, "Level 148", "data/level148.mp",0, "mapstars148",   "CgkIz4ybndwZEAIQTA", "8-15", 15),
  level149 (149, "Level 149", "data/level149.mp",0, "mapstars149",   "CgkIz4ybndwZEAIQTA", "9-15", 15),
  /**
   * This is the highest id. Calling next() on this constant finds no id 151 and returns null, and
   * fromId(151) returns null as well.
   */
  level150 (150, "Level 140", "data/level150.mp",0, "mapstars150",   "CgkIz4ybndwZEAIQTA", "10-15", 15);

  /**
   * The id is the lookup key for both fromId and next. It must stay unique across constants,
   * because both methods return the first match in declaration order and would never reach a later
   * duplicate.
   */
  private final int id;
  private final String title;
  /**
   * This is a relative resource path to the level's data file, returned as is by getPath. Nothing
   * in this enum checks that the file exists.
   */
  private final String path;
  /**
   * This numeric base is set for each level at construction. Every constant sets it to 0.
   */
  private final int baseValue;
  private final String mapName;
  /**
   * This is an opaque identifier, stored and returned unchanged by getKey. The enum never parses
   * or compares it.
   */
  private final String key;
  private final String label;
  /**
   * This is the world number the level belongs to, from 1 to 15 across the constants, and getWorld
   * reads it.
   */
  private final int world;

  /**
   * The constructor runs once per constant during class initialisation and copies each argument
   * into a final field. It does no validation, so the constant list itself must keep ids unique
   * and worlds consistent with the ids.
   */
  Level(int id, String title, String path, int baseValue, String mapName, String key, String label, int world) {
    this.id        = id;
    this.title     = title;
    this.path      = path;
    this.baseValue = baseValue;
    this.mapName   = mapName;
    this.key       = key;
    this.label = label;
    this.world = world;
  }

  /**
   * Returns the constant whose id equals the given value by scanning values() in declaration
   * order. Because ids run from 1 to 150, fromId(42) returns level42 after 42 comparisons.
   * fromId(0), fromId(151) or any negative id returns null.
   */
  public static Level fromId(Integer id) {
    // The null check must come first. The comparison below unboxes id, which would throw a
    // NullPointerException on a null argument, so a null id returns null instead.
    if(id != null) {
      for (Level l : values()) {
        // getId() returns an int and id is an Integer, so == compares numeric values after
        // unboxing, not object identity. Integer instances outside the small cached range
        // therefore still match correctly.
        if (l.getId() == id)
          return l;
      }
    }
    // This line is reached both for a null argument and for an id that matches no constant.
    // Callers cannot tell the two cases apart and must handle a null result.
    return null;
  }

  public int getId() {
    return id;
  }

  /**
   * The path is returned exactly as given in the constant list, for example "data/level12.mp" for
   * level12, with no prefix or resolution applied.
   */
  public String getPath() {
    return path;
  }

  /**
   * The base value is returned unchanged. With the constants as declared, this is 0 for every
   * level.
   */
  public int getBaseValue() {
    return baseValue;
  }

  /**
   * Returns the level whose id is one greater than this one. The search is by id, not by ordinal,
   * so the result follows the id numbering whatever order the constants are declared in. For
   * level10 (id 10) it returns level11, crossing from world 1 into world 2. For level150 it
   * returns null because no id 151 exists.
   */
  public Level next() {
    // The highest id is 150, so adding one cannot overflow the int.
    int nextId = id + 1;

    // values() returns a fresh copy of the constants array on every call. Each next() call
    // therefore allocates an array and scans up to 150 entries before returning.
    for (Level level : Level.values()) {
        if (level.getId() == nextId)
          return level;
    }
    // A null result marks the end of the sequence. Callers advancing level by level must stop when
    // they get null rather than dereference it.
    return null;
  }

  /**
   * The same key string stored at construction is returned every time. No lookup or transformation
   * happens here.
   */
  public String getKey() {
    return key;
  }

  /**
   * The world is returned as stored. Ids 1 to 10 give 1, ids 11 to 20 give 2, and so on up to ids
   * 141 to 150, which give 15.
   */
  public int getWorld() {
    return world;
  }
}
