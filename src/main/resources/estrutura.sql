-- Estrutura do banco do Sistema Social: aplicada a cada login por AtualizarEstruturaBd.
-- Pode rodar de novo: tabelas com IF NOT EXISTS e linhas com WHERE NOT EXISTS.

-- Tabelas do login e do sistema
CREATE TABLE IF NOT EXISTS CIDADE (
    ID_CIDADE integer PRIMARY KEY,
    NOME varchar(60) NOT NULL,
    UF char(2) NOT NULL
);

CREATE TABLE IF NOT EXISTS CONTABIL_ORGAO (
    ID_ORGAO varchar(4) PRIMARY KEY,
    NOME varchar(100) NOT NULL,
    ID_CIDADE integer REFERENCES CIDADE (ID_CIDADE)
);

CREATE TABLE IF NOT EXISTS EXERCICIO (
    ID_EXERCICIO integer PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS USUARIO (
    ID_USUARIO integer PRIMARY KEY,
    NOME varchar(60),
    LOGIN varchar(30) NOT NULL,
    SENHA varchar(30),
    ID_PERFIL integer
);

CREATE TABLE IF NOT EXISTS PERFIL_PERMISSAO (
    ID_PERFIL integer,
    COMPONENTE varchar(60),
    PRIMARY KEY (ID_PERFIL, COMPONENTE)
);

CREATE TABLE IF NOT EXISTS VERSAO (
    SISTEMA varchar(30) PRIMARY KEY,
    MIN_VERSAO integer
);

CREATE TABLE IF NOT EXISTS IPTU_CONFIGURACAO (
    ID_BANCO_BOLETO integer
);

-- Endereços e imóveis (cadastrados por outro módulo, aqui só lidos)
CREATE TABLE IF NOT EXISTS ABREVIATURA (
    ID_ABREVIATURA integer PRIMARY KEY,
    NOME varchar(20),
    NOME_EXTENSO varchar(60),
    TP_ABREV integer
);

CREATE TABLE IF NOT EXISTS BAIRRO (
    ID_BAIRRO integer,
    ID_CIDADE integer REFERENCES CIDADE (ID_CIDADE),
    ID_ABREVIATURA integer,
    NOME varchar(60),
    PRIMARY KEY (ID_BAIRRO, ID_CIDADE)
);

CREATE TABLE IF NOT EXISTS LOGRADOURO (
    ID_LOGRADOURO integer,
    ID_CIDADE integer REFERENCES CIDADE (ID_CIDADE),
    ID_ABREVIATURA integer,
    NOME varchar(60),
    PRIMARY KEY (ID_LOGRADOURO, ID_CIDADE)
);

CREATE TABLE IF NOT EXISTS BAIRRO_LOGRADOURO (
    ID_BAIRROLOGRADOURO integer PRIMARY KEY,
    ID_BAIRRO integer,
    ID_LOGRADOURO integer,
    ID_CIDADE integer,
    NR_INICIAL integer,
    NR_FINAL integer
);

CREATE TABLE IF NOT EXISTS IMOVEL (
    ID_IMOVEL integer PRIMARY KEY,
    ID_BAIRROLOGRADOURO integer,
    ID_LOGRADOURO integer,
    ID_BAIRRO integer,
    ID_CIDADE integer,
    NR_IMOVEL integer,
    COMPLEMENTO varchar(60),
    CEP varchar(10),
    PONTO_REFERENCIA varchar(100)
);

CREATE TABLE IF NOT EXISTS ATIVIDADE (
    ID_ATIVIDADE integer PRIMARY KEY,
    NOME varchar(100)
);

-- Pessoas
CREATE TABLE IF NOT EXISTS PROFISSAO (
    ID_PROFISSAO integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS RELIGIAO (
    ID_RELIGIAO integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS PESSOA (
    ID_PESSOA integer PRIMARY KEY,
    NOME varchar(100),
    NOME_FANTASIA varchar(100),
    CPF_CNPJ varchar(18),
    CARTAO_CIDADAO integer,
    TEL1 varchar(14),
    TEL2 varchar(14),
    TEL3 varchar(14),
    TEL4 varchar(14),
    DT_NASCIMENTO date,
    DT_INSCRICAO date,
    E_MAIL varchar(100),
    TP_PESSOA integer,
    SITUACAO integer,
    ID_PROFISSAO integer CONSTRAINT fk_profissao REFERENCES PROFISSAO (ID_PROFISSAO),
    DT_ADMISSAO date,
    RENDA varchar(20),
    PIS_PASEP varchar(20),
    CART_PROF varchar(20),
    DT_EMISSAO_CART_PROF date,
    ID_CARGO integer,
    RG varchar(20),
    DT_EMISSAO_RG date,
    UF_RG char(2),
    ORGAO_EXP_RG integer,
    ID_RELIGIAO integer CONSTRAINT fk_religiao REFERENCES RELIGIAO (ID_RELIGIAO),
    COR integer,
    TP_SANGUINEO integer,
    NACIONALIDADE varchar(60),
    ID_CIDADE_ELEITOR integer,
    ID_CIDADE_NASC integer,
    GRAU_INSTRUCAO integer,
    CERT_RESERVISTA varchar(20),
    EST_CIVIL integer,
    SEXO integer,
    ID_ORIGEM_MIGRACAO integer,
    DT_MIGRACAO date,
    IS_ESTUDANTE integer,
    IS_REGISTRADO integer,
    ID_IMOVEL integer,
    EMPRESA_TRAB varchar(100)
);

CREATE TABLE IF NOT EXISTS PESSOA_IMOVEL (
    ID_PESSOA integer REFERENCES PESSOA ON DELETE CASCADE,
    ID_IMOVEL integer,
    TP_VINCULO integer,
    DT_VINCULO date,
    DT_BAIXA date,
    MOTIVO varchar(200),
    CONSTRAINT pessoa_imovel_pkey PRIMARY KEY (ID_PESSOA, ID_IMOVEL, TP_VINCULO, DT_VINCULO)
);

-- Assistência social
CREATE TABLE IF NOT EXISTS SOCIAL_PARENTESCO (
    ID_PARENTESCO integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS SOCIAL_FUNCIONARIO (
    ID_FUNCIONARIO integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS SOCIAL_LOCAL (
    ID_LOCAL integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS SOCIAL_MATERIAL (
    ID_MATERIAL integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS SOCIAL_ATENDIMENTO (
    ID_ATENDIMENTO integer PRIMARY KEY,
    NOME varchar(60)
);

CREATE TABLE IF NOT EXISTS SOCIAL_BENEFICIO (
    ID_BENEFICIO integer PRIMARY KEY,
    NOME varchar(60),
    TIPO_BENEFICIO char(1)
);

CREATE TABLE IF NOT EXISTS SOCIAL (
    ID_SOCIAL integer PRIMARY KEY,
    NOME varchar(100),
    CPF varchar(14),
    RG varchar(20),
    FONE varchar(14),
    DT_NASCIMENTO date,
    OBSERVACAO text,
    CONJUGE varchar(100),
    TP_MORADIA integer,
    EST_CIVIL integer,
    ID_PROFISSAO integer,
    ID_ESCOLARIDADE integer,
    ID_PARENTESCO integer,
    TP_TRABALHO integer,
    ENDERECO varchar(100),
    N_ENDERECO integer,
    BAIRRO varchar(60),
    CEP varchar(10),
    CIDADE varchar(60),
    UF char(2),
    DT_CADASTRO date,
    ID_CARTAO integer,
    VL_ALUGUEL numeric(12,2),
    VL_OUTRO numeric(12,2),
    N_CRIANCA integer,
    N_ADOLECENTE integer,
    N_IDOSO integer,
    N_DEFICIENTE integer
);

CREATE TABLE IF NOT EXISTS SOCIAL_FAMILIA (
    ID_FAMILIA integer PRIMARY KEY,
    ID_SOCIAL integer REFERENCES SOCIAL ON DELETE CASCADE,
    CPF varchar(14),
    NOME varchar(100),
    ID_PARENTESCO integer,
    ID_PROFISSAO integer,
    DT_NASCIMENTO date,
    ID_ESCOLARIDADE integer,
    VL_RENDA numeric(12,2),
    OBSERVACAO text,
    ATIVO char(1) NOT NULL DEFAULT 'S'
);

CREATE TABLE IF NOT EXISTS SOCIAL_BENEFICIO_FAMILIA (
    ID_FAMILIA integer REFERENCES SOCIAL_FAMILIA ON DELETE CASCADE,
    ID_BENEFICIO integer,
    VALOR numeric(12,2)
);

CREATE TABLE IF NOT EXISTS SOCIAL_HISTORICO (
    ID_HISTORICO integer PRIMARY KEY,
    ID_SOCIAL integer REFERENCES SOCIAL ON DELETE CASCADE,
    OPERADOR varchar(30),
    DATA date,
    PROBLEMATICA text,
    PROVIDENCIA text,
    ID_FUNCIONARIO integer,
    ID_FAMILIA integer,
    ID_ATENDIMENTO integer
);

CREATE TABLE IF NOT EXISTS SOCIAL_DOACAO (
    ID_DOACAO integer PRIMARY KEY,
    ID_SOCIAL integer REFERENCES SOCIAL ON DELETE CASCADE,
    OPERADOR varchar(30),
    DATA date,
    ID_MATERIAL integer,
    ID_FAMILIA integer,
    ID_LOCAL integer,
    QUANTIDADE numeric(12,2),
    VALOR numeric(12,2),
    IMPRESSO char(1)
);

-- Linhas iniciais: duas cidades de cada UF que as telas listam (a primeira é a do órgão)
INSERT INTO CIDADE (ID_CIDADE, NOME, UF)
SELECT V.ID, V.NOME, V.UF FROM (VALUES
    (1, 'SÃO JOSÉ DO RIO PARDO', 'SP'), (2, 'SÃO PAULO', 'SP'),
    (3, 'RIO BRANCO', 'AC'), (4, 'CRUZEIRO DO SUL', 'AC'),
    (5, 'MACEIÓ', 'AL'), (6, 'ARAPIRACA', 'AL'),
    (7, 'MANAUS', 'AM'), (8, 'PARINTINS', 'AM'),
    (9, 'MACAPÁ', 'AP'), (10, 'SANTANA', 'AP'),
    (11, 'SALVADOR', 'BA'), (12, 'FEIRA DE SANTANA', 'BA'),
    (13, 'FORTALEZA', 'CE'), (14, 'JUAZEIRO DO NORTE', 'CE'),
    (15, 'BRASÍLIA', 'DF'), (16, 'CEILÂNDIA', 'DF'),
    (17, 'VITÓRIA', 'ES'), (18, 'VILA VELHA', 'ES'),
    (19, 'GOIÂNIA', 'GO'), (20, 'ANÁPOLIS', 'GO'),
    (53, 'SÃO LUÍS', 'MA'), (54, 'IMPERATRIZ', 'MA'),
    (21, 'BELO HORIZONTE', 'MG'), (22, 'UBERLÂNDIA', 'MG'),
    (23, 'CAMPO GRANDE', 'MS'), (24, 'DOURADOS', 'MS'),
    (25, 'CUIABÁ', 'MT'), (26, 'VÁRZEA GRANDE', 'MT'),
    (27, 'BELÉM', 'PA'), (28, 'SANTARÉM', 'PA'),
    (29, 'JOÃO PESSOA', 'PB'), (30, 'CAMPINA GRANDE', 'PB'),
    (31, 'RECIFE', 'PE'), (32, 'CARUARU', 'PE'),
    (33, 'TERESINA', 'PI'), (34, 'PARNAÍBA', 'PI'),
    (35, 'CURITIBA', 'PR'), (36, 'LONDRINA', 'PR'),
    (37, 'RIO DE JANEIRO', 'RJ'), (38, 'NITERÓI', 'RJ'),
    (39, 'NATAL', 'RN'), (40, 'MOSSORÓ', 'RN'),
    (41, 'PORTO VELHO', 'RO'), (42, 'JI-PARANÁ', 'RO'),
    (43, 'BOA VISTA', 'RR'), (44, 'CARACARAÍ', 'RR'),
    (45, 'PORTO ALEGRE', 'RS'), (46, 'CAXIAS DO SUL', 'RS'),
    (47, 'FLORIANÓPOLIS', 'SC'), (48, 'JOINVILLE', 'SC'),
    (49, 'ARACAJU', 'SE'), (50, 'LAGARTO', 'SE'),
    (51, 'PALMAS', 'TO'), (52, 'ARAGUAÍNA', 'TO')
) AS V (ID, NOME, UF)
WHERE NOT EXISTS (SELECT 1 FROM CIDADE C WHERE C.ID_CIDADE = V.ID);

INSERT INTO CONTABIL_ORGAO (ID_ORGAO, NOME, ID_CIDADE)
SELECT '0000', 'PREFEITURA MUNICIPAL DE SÃO JOSÉ DO RIO PARDO', 1
WHERE NOT EXISTS (SELECT 1 FROM CONTABIL_ORGAO WHERE ID_ORGAO = '0000');

INSERT INTO EXERCICIO (ID_EXERCICIO)
SELECT 2026
WHERE NOT EXISTS (SELECT 1 FROM EXERCICIO WHERE ID_EXERCICIO = 2026);

INSERT INTO USUARIO (ID_USUARIO, NOME, LOGIN, SENHA, ID_PERFIL)
SELECT 1, 'ADMINISTRADOR', 'ADMIN', 'admin', 0
WHERE NOT EXISTS (SELECT 1 FROM USUARIO WHERE ID_USUARIO = 1);
