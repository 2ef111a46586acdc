# data/level11.mp: falling blocks: a FALL block under the start, ice blocks (PL31) dropping on the ground and on a SNAIL
MUSIC:LEVELTWO
PLAYER:0.1,0.5
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:CONCRETO,0.1,0.05,0.1,0.05,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.08,0.3,BOX,-,FALL LOCKED,false,0,0,0,0,false,false
S:PL31,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.6,0.9,BOX,-,DKEY,false,0,0,0,0,false,false
S:SNAIL,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.9,0.1,BOX,-,PATROL,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
S:PL31,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.98,0.9,BOX,-,-,false,0,0,0,0,false,false
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
