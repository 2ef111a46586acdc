# data/level7.mp: pickups under the start: coin, heart, star, key, meat, magnet, egg, bomb, a chest
MUSIC:LEVELONE
PLAYER:0.1,0.9
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:COIN,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.8,BOX,-,SENSOR VY0,false,0,0,0,0,false,false
S:CO16,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.7,BOX,-,LOCKED,false,0,0,0,0,false,false
S:CO21,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.6,BOX,-,SENSOR VY0,false,0,0,0,0,false,false
S:CO15,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.5,BOX,-,LOCKED,false,0,0,0,0,false,false
S:CO19,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.4,BOX,-,LOCKED,false,0,0,0,0,false,false
S:MAGNET,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.3,BOX,-,LOCKED,false,0,0,0,0,false,false
S:CO14,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.25,BOX,-,SENSOR VY0,false,0,0,0,0,false,false
S:BOMBA,0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.12,0.2,BOX,-,SENSOR VY0,false,0,0,0,0,false,false
S:CO18,0.06,0.08,0.06,0.08,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.1,0.1,BOX,-,SENSOR VY0,false,0,0,0,0,false,false
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
